/* Stand-in for the Compose runtime's MutableState under its minified name. */
package S

typealias h0_2<T> = androidx.compose.runtime.MutableState<T>
