/*
 * Declares two interfaces, ActivityEntryPoint and ActivityInjector, neither with members.
 */
package q5

interface ActivityEntryPoint
interface ActivityInjector
