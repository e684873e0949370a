/*
 * Declares ServiceInjector, an interface with no members.
 */
package a6

interface ServiceInjector
