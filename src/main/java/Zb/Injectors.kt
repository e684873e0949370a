/*
 * Declares GeneratedComponent, an interface with no members.
 */
package Zb

interface GeneratedComponent
