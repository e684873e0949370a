/*
 * Declares ActivityInjector, an interface with no members.
 */
package M6

interface ActivityInjector
