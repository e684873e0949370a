/*
 * Declares ServiceInjector, an interface with no members.
 */
package Z5

interface ServiceInjector
