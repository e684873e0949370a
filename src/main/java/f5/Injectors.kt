/*
 * Declares an empty interface that has no members to implement.
 */
package f5

interface ServiceInjector
