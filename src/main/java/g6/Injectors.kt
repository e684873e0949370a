/*
 * Declares an empty interface that has no members to implement.
 */
package g6

interface ActivityInjector
