/*
 * Declares ScreenInjector and ServiceInjector, two interfaces with no members.
 */
package E5

interface ScreenInjector
interface ServiceInjector
