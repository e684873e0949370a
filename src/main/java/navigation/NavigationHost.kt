/*
 * Lets code call the Navigation library's NavHostController by the name NavigationHost; both names
 * refer to the same type.
 */
package navigation

typealias NavigationHost = androidx.navigation.NavHostController
