/*
 * Declares ActivityInjector, an interface with no members to implement.
 */
package v6

interface ActivityInjector
