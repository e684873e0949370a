/*
 * Declares an empty interface that has no members to implement.
 */
package j5

interface ActivityInjector
