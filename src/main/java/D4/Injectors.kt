/*
 * Declares ActivityInjector, an interface with no members.
 */
package D4

interface ActivityInjector
