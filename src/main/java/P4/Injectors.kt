/*
 * Declares ActivityInjector, an interface with no members.
 */
package P4

interface ActivityInjector
