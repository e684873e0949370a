/*
 * Declares ActivityInjector, an interface with no members.
 */
package A6

interface ActivityInjector
