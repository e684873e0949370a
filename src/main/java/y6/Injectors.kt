/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package y6

interface ActivityInjector
