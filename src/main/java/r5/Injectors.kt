/*
 * Declares two interfaces, ActivityInjector and ServiceInjector, neither with members.
 */
package r5

interface ActivityInjector
interface ServiceInjector
