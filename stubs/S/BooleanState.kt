// Compose's MutableState<Boolean> under its minified name.
package S

typealias BooleanState = androidx.compose.runtime.MutableState<Boolean>
