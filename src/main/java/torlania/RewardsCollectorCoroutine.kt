/*
 * Collects the view model's event flow into a RewardEventCollector built with the shared state,
 * suspending until the calling coroutine is cancelled.
 */
package torlania

import androidx.compose.runtime.MutableState

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

import collectors.RewardEventCollector

internal class RewardsCollectorCoroutine(
    private val activity: SpecialRewardsActivity,
    private val state: MutableState<Boolean>
) {
    suspend fun run() {
        activity.viewModel.eventFlow.collect(RewardEventCollector(state, 9))
    }
}
