/*
 * Declares an empty interface that has no members to implement.
 */
package f6

interface ServiceInjector
