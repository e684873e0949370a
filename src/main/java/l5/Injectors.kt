/*
 * Declares two empty interfaces, and neither has any members.
 */
package l5

interface ActivityInjector
interface ServiceInjector
