/*
 * Declares ActivityInjector, an interface with no members.
 */
package G5

interface ActivityInjector
