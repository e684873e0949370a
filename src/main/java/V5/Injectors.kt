/*
 * Declares ActivityInjector, an interface with no members.
 */
package V5

interface ActivityInjector
