/*
 * Declares an empty interface that has no members to implement.
 */
package g5

interface ServiceInjector
