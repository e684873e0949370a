/*
 * Declares ServiceInjector, an interface with no members.
 */
package I5

interface ServiceInjector
