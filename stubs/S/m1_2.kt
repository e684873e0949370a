/* Stand-in for the Compose runtime's State under its minified name. */
package S

typealias m1_2<T> = androidx.compose.runtime.State<T>
