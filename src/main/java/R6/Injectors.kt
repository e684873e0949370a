/*
 * Declares ActivityEntryPoint and ActivityInjector, two interfaces with no members.
 */
package R6

interface ActivityEntryPoint
interface ActivityInjector
