/*
 * Declares ActivityInjector, an interface with no members.
 */
package W6

interface ActivityInjector
