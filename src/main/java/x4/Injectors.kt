/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package x4

interface ActivityInjector
