/*
 * Declares two interfaces, ActivityEntryPoint and ActivityInjector, neither with members.
 */
package u5

interface ActivityEntryPoint
interface ActivityInjector
