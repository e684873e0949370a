/*
 * Declares ResourceProvider, a class with no constructor parameters or members.
 */
package H7

class ResourceProvider
