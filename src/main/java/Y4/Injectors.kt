/*
 * Declares ActivityInjector, an interface with no members.
 */
package Y4

interface ActivityInjector
