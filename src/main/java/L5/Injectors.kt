/*
 * Declares ServiceInjector, an interface with no members.
 */
package L5

interface ServiceInjector
