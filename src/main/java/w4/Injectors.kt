/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package w4

interface ActivityInjector
