/*
 * Marker interface ActivityInjector with no members.
 */
package d5

interface ActivityInjector
