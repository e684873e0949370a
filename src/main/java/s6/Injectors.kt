/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package s6

interface ActivityInjector
