/*
 * Renders the used or expired special rewards as a navigation destination. invoke calls a
 * composable lambda that reads the activity view model's rewards flow, keeps only used or expired
 * rewards and lays one row per reward into a titled scaffold list.
 */
package serializers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import app.ui.listing.RewardsScaffold
import app.ui.listing.isUsedOrExpired
import brasatix.SpecialRewardItemsLambda
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import torlania.BackPressLambda
import torlania.RewardSelectLambda

/** The used-and-expired special rewards list (kind 4), composed as a navigation destination. */
class UsedAndExpiredRewardsContent(
    kind: Int,
    private val activity: SpecialRewardsActivity,
    private val state: MutableState<Boolean>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { UsedAndExpiredList() }

    /**
     * The cast lets invoke call the composable lambda directly with the navigation host's
     * composer, passing 0 as its changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, 0)

    @Composable
    private fun UsedAndExpiredList() {
        // A null rewards state gives an empty list, and only rewards passing isUsedOrExpired
        // remain; three rewards with one active show two rows.
        val rewards = activity.viewModel.rewards.collectAsState().value?.rewards.orEmpty().filter(::isUsedOrExpired)
        // The title is the used-and-expired string, and back presses go through BackPressLambda on
        // the activity.
        RewardsScaffold(R.string.special_rewards_used_and_expired, BackPressLambda(activity, 1)) {
            items(rewards.size) {
                // Each index renders one reward, and selecting it goes through RewardSelectLambda
                // with the shared state.
                SpecialRewardItemsLambda(rewards, activity.viewModel, RewardSelectLambda(activity, state, 1), 1).renderReward(this, it)
            }
        }
    }
}
