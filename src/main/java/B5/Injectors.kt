/*
 * Declares ScreenInjector and ServiceInjector, two interfaces with no members.
 */
package B5

interface ScreenInjector
interface ServiceInjector
