/*
 * Declares ActivityInjector, an interface with no members.
 */
package P6

interface ActivityInjector
