/*
 * Declares ActivityInjector and ServiceInjector, two interfaces with no members.
 */
package L6

interface ActivityInjector
interface ServiceInjector
