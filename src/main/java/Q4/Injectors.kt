/*
 * Declares ActivityInjector, an interface with no members.
 */
package Q4

interface ActivityInjector
