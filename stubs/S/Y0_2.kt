/* Stand-in for the Compose runtime's snapshot long state under its minified name. */
package S

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

open class Y0_2(value: Long) : MutableLongState by mutableLongStateOf(value) {
    fun i(value: Long) {
        longValue = value
    }
}
