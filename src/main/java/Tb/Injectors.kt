/*
 * Declares RetainedComponent, an interface with no members.
 */
package Tb

interface RetainedComponent
