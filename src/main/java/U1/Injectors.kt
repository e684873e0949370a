/*
 * Declares ProviderSource, an interface with no members.
 */
package U1

interface ProviderSource
