/*
 * Declares ServiceInjector, an interface with no members.
 */
package a7

interface ServiceInjector
