/*
 * Declares ActivityInjector, an interface with no members.
 */
package T5

interface ActivityInjector
