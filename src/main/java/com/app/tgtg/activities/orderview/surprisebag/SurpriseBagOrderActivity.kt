/*
 * Loads the order named by ORDERID from the view model's saved state, then its invitation, and
 * renders SurpriseBagContent from the view model's order and invitation states. Each error from
 * errorFlow shows as a short toast. SurpriseBagScreen draws an order summary, then the invitation
 * state and a five-star row when their flags are on, and an allergens link when the order has a
 * URL.
 */
package com.app.tgtg.activities.orderview.surprisebag

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import app.di.GraphActivity
import app.invitation.InvitationViewModel
import app.invitation.SurpriseBagClickHandler
import app.invitation.SurpriseBagContent
import app.invitation.loadInvitation
import app.invitation.loadOrder
import app.invitation.reportOrderIdNull
import bag.ContentPadding
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigationHost

/** The order screen of a surprise bag: the order of the ORDERID extra, its rating and its invitation. */
class SurpriseBagOrderActivity : GraphActivity() {
    private val viewModel: InvitationViewModel by viewModels()
    /**
     * Read from the view model on every access, not stored here.
     */
    val localNotificationManager get() = viewModel.localNotificationManager

    /**
     * Exposes the private view model to other classes.
     */
    fun surpriseBagViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collected on lifecycleScope, so it runs until the activity is destroyed; each error
            // becomes a toast of its message.
            viewModel.errorFlow.collect { Toast.makeText(this@SurpriseBagOrderActivity, it.message, Toast.LENGTH_SHORT).show() }
        }
        lifecycleScope.launch {
            // Reads the same key that MainNavigator puts as an extra. A missing id is reported to
            // the view model and ends this coroutine, so neither the order nor the invitation is
            // loaded.
            val orderId = viewModel.savedStateHandle.get<String>("ORDERID") ?: return@launch viewModel.reportOrderIdNull()
            // The order loads before the invitation, one after the other in this coroutine.
            loadOrder(viewModel, orderId)
            viewModel.loadInvitation()
        }
        setContent {
            val order by viewModel.orderState.collectAsState()
            val invitation by viewModel.invitationState.collectAsState()
            // Nine flags, each remembered by its position, so the count and order of these
            // remember calls must stay fixed between recompositions. All of them start false.
            val states = List(9) { remember { mutableStateOf(false) } }
            // Reassigned on every recomposition, so flags 1 and 7 follow the order and invitation
            // flows, and any other write to them is overwritten. For example, a REDEEMED order
            // sets flag 1 to true.
            states[1].value = order?.state == OrderState.REDEEMED
            states[7].value = invitation != null
            // Nothing is drawn while the order is null; the flags above are still created first,
            // so their remember calls keep the same order.
            val current = order ?: return@setContent
            // After the order, 0L and a remembered scope, the nine flags are passed in index
            // order, followed by a new nav controller.
            SurpriseBagContent(
                this, PaddingValues(16.dp), current, 0L, rememberCoroutineScope(), states[0], states[1], states[2],
                states[3], states[4], states[5], states[6], states[7], states[8], rememberNavController()
            )
        }
    }

    /**
     * Draws one column: the summary always, then the invitation state, the star row and the
     * allergens link, each only when its condition holds.
     */
    @Composable
    fun SurpriseBagScreen(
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
        Column(Modifier.padding(bagView)) {
            Text(stringResource(R.string.order_summary, order.orderId, order.state.name, order.itemCount))
            if (showInvitationState.value) {
                // Shows an empty state name when there is no invitation or it has no state.
                Text(stringResource(R.string.invitation_state, viewModel.invitationState.value?.state?.name.orEmpty()))
            }
            if (showStarsState.value) {
                // Each button passes its star count, 1 to 5, to a click handler of kind 0.
                Row { for (stars in 1..5) TextButton({ SurpriseBagClickHandler(this@SurpriseBagOrderActivity, 0)(stars) }) { Text("$stars★") } }
            }
            // Shown only when allergensUrl is non-null; a click passes the URL to a click handler
            // of kind 1.
            order.allergensUrl?.let { url ->
                TextButton({ SurpriseBagClickHandler(this@SurpriseBagOrderActivity, 1)(url) }) { Text(stringResource(R.string.allergensCustomUrl)) }
            }
        }
    }
}
