/*
 * Declares ServiceInjector, an interface with no members.
 */
package K5

interface ServiceInjector
