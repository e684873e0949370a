/*
 * Callback that first resets the shared Boolean state to false and then starts a view-model
 * request: type 0 redeems the selected reward, and any other type reloads the reward list.
 */
package torlania

import androidx.compose.runtime.MutableState

import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity

class RefreshRewardsLambda(
    private val activity: SpecialRewardsActivity,
    private val state: MutableState<Boolean>,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        if (type == 0) {
            state.value = false
            activity.viewModel.redeemReward()
        } else {
            state.value = false
            activity.viewModel.getRewards()
        }
    }
}
