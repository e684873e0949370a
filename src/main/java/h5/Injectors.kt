/*
 * Declares an empty interface that has no members to implement.
 */
package h5

interface ServiceInjector
