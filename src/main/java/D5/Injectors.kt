/*
 * Declares ServiceEntryPoint and ServiceInjector, two interfaces with no members.
 */
package D5

interface ServiceEntryPoint
interface ServiceInjector
