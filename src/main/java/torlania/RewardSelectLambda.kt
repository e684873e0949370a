/*
 * Callback run when a reward is picked: it stores the reward in the view model, publishes it to
 * the selected-reward flow and sets the shared state to true.
 */
package torlania

import androidx.compose.runtime.MutableState

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import com.app.tgtg.model.remote.torlania.SpecialReward

internal class RewardSelectLambda(
    private val activity: SpecialRewardsActivity,
    private val state: MutableState<Boolean>,
    private val type: Int
) : Function1<SpecialReward, Unit> {
    override fun invoke(reward: SpecialReward) {
        if (type == 0) {
            // The assignment comes before the emit because the launched emit reads the lateinit
            // field, which throws if it is unset.
            activity.viewModel.selectedReward = reward
            activity.viewModel.emitSelectedReward()
            state.value = true
        } else {
            activity.viewModel.selectedReward = reward
            activity.viewModel.emitSelectedReward()
            state.value = true
        }
    }
}
