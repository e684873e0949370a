/*
 * Declares ServiceInjector, an interface with no members to implement.
 */
package z5

interface ServiceInjector
