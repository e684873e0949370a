/*
 * Declares ActivityInjector, an interface with no members.
 */
package I6

interface ActivityInjector
