/*
 * Declares ServiceInjector, an interface with no members to implement.
 */
package x5

interface ServiceInjector
