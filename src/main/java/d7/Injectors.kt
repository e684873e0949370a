/*
 * Marker interface ServiceInjector with no members, separate from the same-named type in d6.
 */
package d7

interface ServiceInjector
