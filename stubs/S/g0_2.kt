/* Stand-in for the Compose runtime's MutableLongState under its minified name. */
package S

typealias g0_2 = androidx.compose.runtime.MutableLongState
