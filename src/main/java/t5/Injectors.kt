/*
 * Declares two interfaces, ActivityInjector and ServiceInjector, neither with members.
 */
package t5

interface ActivityInjector
interface ServiceInjector
