/*
 * Declares ServiceInjector, an interface with no members.
 */
package W4

interface ServiceInjector
