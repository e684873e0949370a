package collectors

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Puts each redeem event of the special rewards screen into its state. */
class RewardEventCollector(private val state: MutableState<Boolean>, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.value = value
    }
}
