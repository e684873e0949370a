/* The Compose runtime calls behind kotlin.jvm.internal.p_2 (a stand-in helper). */
package S

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow

object StateCalls {
    @JvmStatic
    fun collect(flow: Any?, composer: Any?): Lazy<Any?> {
        var state: State<Any?>? = null
        (composer as m_2).compose { state = (flow as StateFlow<Any?>).collectAsState() }
        val read = state!!
        return object : Lazy<Any?> {
            override val value get() = read.value
            /**
             * This is always true here, while a Kotlin lazy reports false until its value is first
             * read.
             */
            override fun isInitialized() = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun state(value: Any?, policy: Any?): Any = mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)
}
