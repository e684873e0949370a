/*
 * Composable on an animated-visibility scope that shows the reward flag for one order. It passes a
 * dispatcher built from the given coroutine scope and click state, with visibility taken from the
 * state's current value.
 */
package app.invitation

import X4.ActionDispatcher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torlania.screen.RewardFlagHelpers
import kotlinx.coroutines.CoroutineScope

@Composable
private fun AnimatedVisibilityScope.AnimatedBagContent(
    orderId: Long,
    visibleState: State<Boolean>,
    scope: CoroutineScope,
    clickState: MutableState<Boolean>
) {
    // Reading visibleState.value here makes this composable recompose whenever that state changes.
    RewardFlagHelpers.RewardFlag(orderId, visibleState.value, ActionDispatcher(12, scope, clickState))
}
