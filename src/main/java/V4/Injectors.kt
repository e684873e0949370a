/*
 * Declares ActivityInjector, an interface with no members.
 */
package V4

interface ActivityInjector
