/*
 * Captures RewardCard's arguments at construction so the card can be emitted later by calling
 * Content, which passes all five values through unchanged.
 */
package app.torlania.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.torlania.screen.RewardCard

import com.app.tgtg.model.remote.torlania.SpecialReward

class RewardCardWrapper(
    private val modifier: Modifier,
    private val reward: SpecialReward,
    private val expiringSoon: Boolean,
    private val dimmed: Boolean,
    private val onClick: (SpecialReward) -> Unit,
) {

    @Composable
    fun Content() {
        RewardCard(
            modifier = modifier,
            reward = reward,
            expiringSoon = expiringSoon,
            dimmed = dimmed,
            onClick = onClick,
        )
    }
}
