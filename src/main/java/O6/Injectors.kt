/*
 * Declares ActivityInjector, an interface with no members.
 */
package O6

interface ActivityInjector
