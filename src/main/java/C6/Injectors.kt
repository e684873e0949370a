/*
 * Declares ActivityInjector, an interface with no members.
 */
package C6

interface ActivityInjector
