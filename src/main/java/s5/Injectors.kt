/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package s5

interface ActivityInjector
