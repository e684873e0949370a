/*
 * Declares ActivityInjector, an interface with no members.
 */
package R5

interface ActivityInjector
