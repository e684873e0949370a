/*
 * Declares ScreenInjector, an interface with no members.
 */
package S5

interface ScreenInjector
