/*
 * Declares an empty interface that has no members to implement.
 */
package k6

interface ServiceInjector
