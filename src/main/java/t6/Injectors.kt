/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package t6

interface ActivityInjector
