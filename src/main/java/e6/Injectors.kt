/*
 * Declares an empty interface that has no members to implement.
 */
package e6

interface ServiceInjector
