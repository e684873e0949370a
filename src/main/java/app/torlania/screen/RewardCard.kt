/*
 * Reward cards. RewardItem pads a card and renders it through RewardCardWrapper. invoke draws a
 * full-width clickable card whose body is RewardCardContent. RewardFlagHelpers reads a flag's
 * value and shows a labelled button for an order while it is visible.
 */
package app.torlania.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.app.tgtg.R
import app.torlania.ui.RewardCardContent
import app.torlania.ui.RewardCardWrapper
import com.app.tgtg.model.remote.torlania.SpecialReward

object RewardCard {
    /** One reward's card: dimmed when expired, the short date line when it expires soon. */
    @Composable
    fun RewardItem(reward: SpecialReward, isExpired: Boolean, isExpiringSoon: Boolean, onClick: (SpecialReward) -> Unit) {
        // Padding is 16 dp at the sides and 8 dp above and below; isExpiringSoon is passed before
        // isExpired.
        RewardCardWrapper(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), reward, isExpiringSoon, isExpired, onClick).Content()
    }

    @Composable
    operator fun invoke(modifier: Modifier, reward: SpecialReward, expiringSoon: Boolean, dimmed: Boolean, onClick: (SpecialReward) -> Unit) {
        // The whole card is one click target that reports its reward. The container colour is the
        // default whatever dimmed is.
        Card(
            modifier = modifier.fillMaxWidth().clickable { onClick(reward) },
            colors = CardDefaults.cardColors(containerColor = ColorPalette.cardDefault),
        ) { with(RewardCardContent(reward, expiringSoon, dimmed)) { invoke() } }
    }
}

object RewardFlagHelpers {
    fun isFlagSet(flag: MutableState<Boolean>): Boolean = flag.value

    /** The reward flag on order [orderId]'s bag while [visible]; a click runs [onClick]. */
    @Composable
    fun RewardFlag(orderId: Long, visible: Boolean, onClick: () -> Any?) {
        // Nothing is composed when not visible. The label formats orderId into reward_flag, and
        // onClick's return value is discarded.
        if (visible) TextButton({ onClick() }) { Text(stringResource(R.string.reward_flag, orderId)) }
    }
}
