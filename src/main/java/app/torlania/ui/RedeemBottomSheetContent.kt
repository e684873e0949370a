/*
 * Lays out the bottom sheet body for a special reward: a padded column holding an action button
 * whose label follows the reward's status, and a card whose colour follows the highlight flag and
 * whose content is built by RewardSheetLambda. The button hides the sheet through
 * DelayedInvokeContinuation in the given scope before calling onClose. The isHighlighted and
 * swipeTextAlpha states, the scope, the sheet state and onRedeemed are handed on to
 * RewardSheetLambda, so the card content shares them with whoever created this object.
 */
package app.torlania.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import app.components.ActionButtons
import app.rewards.ui.RewardSheetLambda
import torlania.RewardStatusEnum
import app.torlania.screen.RewardFlagHelpers
import app.theme.ColorPalette

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.NoWhenBranchMatchedException

import com.app.tgtg.R
import com.app.tgtg.model.remote.torlania.SpecialReward

@OptIn(ExperimentalMaterial3Api::class)
class RedeemBottomSheetContent(
    private val reward: SpecialReward,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onClose: () -> Unit,
    private val isHighlighted: MutableState<Boolean>,
    private val onRedeemed: () -> Unit,
    private val swipeTextAlpha: MutableFloatState,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(R.dimen.S32),
                    top = 0.dp,
                    end = dimensionResource(R.dimen.S32),
                    bottom = dimensionResource(R.dimen.S32_A56),
                ),
        ) {
            // Status must be the exact name of an enum constant, since valueOf throws
            // IllegalArgumentException for any other string. The label is picked by declaration
            // position, so reordering RewardStatusEnum changes the label, and a constant at
            // position 3 or later throws NoWhenBranchMatchedException.
            val titleRes = when (RewardStatusEnum.valueOf(reward.status).ordinal) {
                0 -> R.string.special_rewards_cta_redeem
                1 -> R.string.special_rewards_cta_pick_up
                2 -> R.string.special_rewards_cta_found_others
                else -> throw NoWhenBranchMatchedException()
            }

            ActionButtons.ActionButton(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = dimensionResource(R.dimen.S16_S8),
                    ),
                text = titleRes,
                onClick = {
                    scope.launch {
                        // hide suspends, so the click starts a coroutine in scope; onClose runs
                        // only after the sheet has hidden and 250 milliseconds have passed.
                        DelayedInvokeContinuation(sheetState, onClose).run()
                    }
                },
            )

            // RoundedCornerShape with an Int takes a percentage, so the corners round by 12
            // percent of the card's shorter side rather than by a fixed dp size.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(12),
                colors = CardDefaults.cardColors(
                    containerColor = if (RewardFlagHelpers.isFlagSet(isHighlighted)) {
                        ColorPalette.cardSelected
                    } else {
                        ColorPalette.cardDefault
                    },
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                content = RewardSheetLambda(
                    reward = reward,
                    isHighlighted = isHighlighted,
                    scope = scope,
                    sheetState = sheetState,
                    onRedeemed = onRedeemed,
                    swipeTextAlpha = swipeTextAlpha,
                ),
            )
        }
    }
}
