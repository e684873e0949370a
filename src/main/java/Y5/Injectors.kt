/*
 * Declares ActivityInjector, an interface with no members.
 */
package Y5

interface ActivityInjector
