/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package w6

interface ActivityInjector
