/*
 * Renders one special reward card in a lazy list. It looks the reward up by index and derives the
 * expired and expiring-soon flags from its expiration date before passing them to the card.
 */
package brasatix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.app.tgtg.model.remote.torlania.SpecialReward
import utils.DateFormatter
import torlania.TorlaNiaViewModel
import app.torlania.screen.RewardCard

class SpecialRewardItemsLambda(
    val rewards: List<SpecialReward>,
    val expiryChecker: TorlaNiaViewModel,
    val onRewardClick: (SpecialReward) -> Unit,
    val variant: Int
) {

    @Composable
    fun renderReward(scope: LazyItemScope, index: Int) {
        // index must lie within rewards, or the list access throws.
        val rewardItem = rewards[index]
        val isExpiringSoon = TorlaNiaViewModel.isExpiringSoon(rewards[index].expirationDate)
        val isExpired = DateFormatter.isExpired(rewards[index].expirationDate)
        // Variant 0 ignores the reward the card passes back and reports the one at index. Other
        // variants forward the reward they receive.
        val onClick: (SpecialReward) -> Unit = if (variant == 0) {
            { onRewardClick(rewards[index]) }
        } else {
            { reward -> onRewardClick(reward) }
        }
        RewardCard.RewardItem(
            reward = rewardItem,
            isExpired = isExpired,
            isExpiringSoon = isExpiringSoon,
            onClick = onClick
        )
    }
}
