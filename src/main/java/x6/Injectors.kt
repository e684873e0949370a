/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package x6

interface ActivityInjector
