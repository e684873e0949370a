/*
 * Declares ActivityInjector, an interface with no members.
 */
package Q6

interface ActivityInjector
