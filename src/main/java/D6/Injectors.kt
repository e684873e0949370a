/*
 * Declares ActivityInjector, an interface with no members.
 */
package D6

interface ActivityInjector
