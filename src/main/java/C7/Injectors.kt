/*
 * Declares FragmentInjector, an interface with no members.
 */
package C7

interface FragmentInjector
