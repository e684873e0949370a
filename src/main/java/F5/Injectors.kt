/*
 * Declares ActivityInjector and ServiceInjector, two interfaces with no members.
 */
package F5

interface ActivityInjector
interface ServiceInjector
