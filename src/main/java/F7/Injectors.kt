/*
 * Declares FragmentInjector, an interface with no members.
 */
package F7

interface FragmentInjector
