/*
 * Declares ServiceInjector, an interface with no members.
 */
package U6

interface ServiceInjector
