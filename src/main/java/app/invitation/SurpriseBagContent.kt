/*
 * Composable wrapper that forwards every argument unchanged, and in the same order, to the
 * activity's surprise-bag screen. These are the order, pickup window, coroutine scope, navigation
 * host and a set of caller-owned mutable boolean states, so the screen and its caller share those
 * flags.
 */
package app.invitation

import androidx.compose.runtime.MutableState
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.model.remote.order.Order
import androidx.compose.runtime.Composable
import bag.ContentPadding
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationHost

@Composable
internal fun SurpriseBagContent(
    activity: SurpriseBagOrderActivity,
    bagView: ContentPadding,
    order: Order,
    pickupTimeWindow: Long,
    scope: CoroutineScope,
    showPriceState: MutableState<Boolean>,
    showStarsState: MutableState<Boolean>,
    showContactState: MutableState<Boolean>,
    showCancelState: MutableState<Boolean>,
    showFaqState: MutableState<Boolean>,
    showMoreState: MutableState<Boolean>,
    immersiveState: MutableState<Boolean>,
    showInvitationState: MutableState<Boolean>,
    exclusiveState: MutableState<Boolean>,
    navigationHost: NavigationHost
) {
    // Called as an extension on the activity, so the screen runs with the activity as receiver. A
    // change to this parameter order must match the screen's signature.
    activity.SurpriseBagScreen(
        bagView,
        order,
        pickupTimeWindow,
        scope,
        showPriceState,
        showStarsState,
        showContactState,
        showCancelState,
        showFaqState,
        showMoreState,
        immersiveState,
        showInvitationState,
        exclusiveState,
        navigationHost
    )
}
