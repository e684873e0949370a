/*
 * Marker interface ServiceInjector with no members.
 */
package d6

interface ServiceInjector
