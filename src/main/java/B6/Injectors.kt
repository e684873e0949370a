/*
 * Declares ActivityInjector, an interface with no members.
 */
package B6

interface ActivityInjector
