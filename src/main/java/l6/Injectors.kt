/*
 * Declares two empty interfaces, and neither has any members.
 */
package l6

interface ActivityInjector
interface ServiceInjector
