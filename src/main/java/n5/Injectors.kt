/*
 * Declares two empty interfaces, and neither has any members.
 */
package n5

interface ActivityEntryPoint
interface ActivityInjector
