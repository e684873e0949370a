/*
 * Declares ActivityInjector, an interface with no members.
 */
package N6

interface ActivityInjector
