/*
 * Declares ActivityInjector, an interface with no members.
 */
package Z4

interface ActivityInjector
