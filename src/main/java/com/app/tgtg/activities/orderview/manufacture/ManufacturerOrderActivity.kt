/*
 * Shows one order on a Compose screen, loads it from the "ORDERID" value in the view model's saved
 * state and reloads it on every resume. The render methods nest: renderLoadableOrder draws a
 * loading overlay and hands a non-null order to renderOrderContent, which keeps the dialog and
 * sheet flags and then calls renderOrderScaffold. The fields trackOrderPending and orderStateName
 * tie rendering to trackOrderScreen, so the order screen event can wait until a state name is
 * known. The nps field holds a survey item that has not been submitted yet, and onDestroy reports
 * it as a screen event only.
 */
package com.app.tgtg.activities.orderview.manufacture

import com.app.tgtg.R
import A.V0_2
import A0.u0_2
import Q.U1_2
import S.Y0_2
import S.g0_2
import S.h0_2
import S.l_2
import S.m1_2
import S.m_2
import S.n0_2
import S.p1_2
import S.r_2
import S.t_2
import S.y0_2
import actions.DialogConfirmAction
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.J_2
import androidx.compose.ui.Modifier
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelLazy
import base.BaseOrderActivity
import cc.h_2
import cleanup.Releasable
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.NpsRating
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import common.SystemBarInsets
import common.CreationExtrasProducer
import components.BottomSheets
import components.Loaders
import content.OrderContentSlot
import d.f_2
import dc.A_2
import dc.V_2
import dialogs.Dialogs
import dispatch.NpsSurveyViewFactory
import functions.ComposableFunction3
import handlers.FlashSaleHandler
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.p_2
import nps.NpsItem
import orderview.ActivityCollectorJob
import orderview.ActivityObserverJob
import orderview.ManufacturerOrderCallback
import orderview.ManufacturerOrderContent
import orderview.OrderScreenRecompose
import orderview.OrderSectionRecompose
import D5.OrderViewModel
import orderview.RatingStartJob
import orderview.ScaffoldContent
import orderview.SubmitRatingJob
import payment.DebouncedShowDialogAction
import theme.AppColors
import tracking.EventAction as TrackingEvent
import tracking.EventParamKey as TrackingParam
import util.ContextUtils
import viewmodels.ViewModelProducers
import zc.Q_2

class ManufacturerOrderActivity : BaseOrderActivity(20) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by trackOrderScreen when it gets no state and cleared once it sends its event. While it
     * is true, every renderOrderContent pass retries the tracking with the freshly computed state
     * name.
     */
    @JvmField
    var trackOrderPending: Boolean = false

    /**
     * Holds the uppercased state name of the order rendered last and stays null until the first
     * render. onResume passes it to trackOrderScreen, so a resume that comes before any render
     * only marks tracking as pending.
     */
    @JvmField
    var orderStateName: String? = null

    /**
     * Last survey item given to submitNps. It is cleared only after a submission with z true, so
     * an item that is still here in onDestroy was never submitted.
     */
    @JvmField
    var nps: NpsItem? = null

    @JvmField
    var helper: FlashSaleHandler? = null

    /**
     * Created on the first read of value, and getOrderViewModel reads it on every call, so all
     * methods of this class work on one view model instance.
     */
    @JvmField
    val orderViewModel: ViewModelLazy<OrderViewModel> = ViewModelLazy(
        OrderViewModel::class,
        ViewModelProducers(this, 7),
        ViewModelProducers(this, 6),
        CreationExtrasProducer(this, 18)
    )

    /**
     * onDestroy reads this value, casts it to Releasable and releases it, so the value must be of
     * that type by then.
     */
    @JvmField
    val releasable: h_2<*> = cc.j_2.b(ManufacturerOrderCallback(this, 2))

    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    @JvmField
    val onBackPressedCallback = J_2(this, 21)

    /**
     * Lays out the order screen, with the scaffold padded at top and bottom by bagView's bar
     * insets converted through the screen density. The dialog, sheet and action callbacks and the
     * content slot are passed into the scaffold content unchanged, and the same arguments are
     * stored for recomposition.
     */
    fun renderOrderScaffold(
        order: Order,
        onAction: Function0<*>,
        onShowDialog: Function0<*>,
        onShowSheet: Function0<*>,
        bagView: SystemBarInsets,
        contentSlot: ComposableFunction3,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as r_2
        composerImpl.a0(-598591929)
        val scrollState: V0_2 = androidx.compose.foundation.a_2.k(composerImpl)
        val density = composerImpl.m(u0_2.e) as S0.b_2
        val screenState = p_2.D(getOrderViewModel().screenState, composerImpl)
        composerImpl.Z(-561750572)
        // The flag is built only while the slot holds no value yet. It starts from the negation of
        // isLargeScreen and is stored with k0, so later recompositions reuse it and do not reset
        // it.
        var remembered: Any? = composerImpl.P()
        if (remembered == l_2.b) {
            remembered = p_2.O(!ContextUtils.isLargeScreen(this), p1_2.a)
            composerImpl.k0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val screenFlag = remembered as h0_2<Boolean>
        composerImpl.t(false)
        U1_2.b(
            androidx.compose.foundation.layout.c_2.t(e0.m_2.b, 0.0f, density.J(bagView.top), 0.0f, density.J(bagView.bottom), 5),
            t_2.y(composerImpl, 626806283, ManufacturerOrderContent(this, 0)),
            null, null, null, 0, 0L, 0L, null,
            t_2.y(composerImpl, 1897859350, ScaffoldContent(scrollState, order, this, contentSlot, screenState, onShowSheet, onAction, screenFlag, onShowDialog)),
            composerImpl,
            805306416,
            508
        )
        // Lets the composer re-run this function when the scope is invalidated
        val scope: y0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = OrderScreenRecompose(this, order, onAction, onShowDialog, onShowSheet, bagView, contentSlot, changed, 0)
        }
    }

    /**
     * Builds a one-item survey list for this order and shows the survey view padded by 16, 16, 16
     * and 0. submitNps with false only stores the item, so each recomposition replaces nps with a
     * fresh item but submits nothing.
     */
    fun renderNpsSurvey(order: Order, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.a0(864224826)
        val orderId = order.orderId
        // A null item name throws here, so callers must only pass orders that have one.
        val itemName = order.itemName!!
        val list = A_2.i(arrayOf(NpsItem(orderId, itemName, null, true, 64)))
        submitNps(list[0] as NpsItem, false)
        val fill: Modifier = androidx.compose.foundation.layout.d_2.a
        val padding = 16f
        val modifier: e0.p_2 = androidx.compose.foundation.layout.c_2.s(fill, padding, padding, padding, 0)
        U0.m_2.a(NpsSurveyViewFactory(5, list, this), modifier, null, composerImpl, 0, 4)
        val scope: y0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = OrderSectionRecompose(this, order, changed, 0)
        }
    }

    /**
     * Keeps three values across recompositions: a dialog flag and a sheet flag, both starting
     * false, and a timestamp starting at 0. It then records the state name, calls the scaffold and
     * draws the confirmation dialog or the action sheet when their flags are true.
     */
    fun renderOrderContent(order: Order, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.a0(1536842371)
        val insets = p_2.D(viewInsets, composerImpl)
        composerImpl.Z(1871992214)
        var dialogValue: Any? = composerImpl.P()
        val empty = l_2.b
        val policy = p1_2.a
        if (dialogValue == empty) {
            dialogValue = p_2.O(false, policy)
            composerImpl.k0(dialogValue)
        }
        @Suppress("UNCHECKED_CAST")
        val showDialog = dialogValue as h0_2<Boolean>
        var sheetValue: Any? = va.j_2.v(composerImpl, false, 1871992277)
        if (sheetValue == empty) {
            sheetValue = p_2.O(false, policy)
            composerImpl.k0(sheetValue)
        }
        @Suppress("UNCHECKED_CAST")
        val showSheet = sheetValue as h0_2<Boolean>
        var shownAtValue: Any? = va.j_2.v(composerImpl, false, 1871992347)
        if (shownAtValue == empty) {
            shownAtValue = n0_2(0L)
            composerImpl.k0(shownAtValue)
        }
        val dialogShownAt = shownAtValue as g0_2
        composerImpl.t(false)
        // Uppercased with the device locale, so the STATE value sent by trackOrderScreen follows
        // that locale's case rules.
        val upperState = order.state.name.uppercase(Locale.getDefault())
        orderStateName = upperState
        // Sends the screen event that trackOrderScreen put off earlier because it had no state
        // name at that time.
        if (trackOrderPending) {
            trackOrderScreen(upperState)
        }
        val onAction = ManufacturerOrderCallback(this, 1)
        composerImpl.Z(1871992680)
        var showDialogAction: Any? = composerImpl.P()
        // Built once, around the timestamp and the dialog flag, so every recomposition passes the
        // same action instance.
        if (showDialogAction == empty) {
            showDialogAction = DebouncedShowDialogAction(dialogShownAt, showDialog, 2)
            composerImpl.k0(showDialogAction)
        }
        val onShowDialog = showDialogAction as Function0<*>
        val showSheetAction: Any? = va.j_2.v(composerImpl, false, 1871992890)
        val onShowSheet = (if (showSheetAction == empty) A.t_2.j(showSheet, 15, composerImpl) else showSheetAction) as Function0<*>
        composerImpl.t(false)
        renderOrderScaffold(order, onAction, onShowDialog, onShowSheet, insets.value as SystemBarInsets, OrderContentSlot(this, 16), composerImpl, 2133384)
        composerImpl.Z(1871993107)
        // Each composition that draws the dialog writes the current time into dialogShownAt, the
        // same value the show-dialog action was built with. The confirm action gets this activity
        // and the dialog flag, and both dismiss paths are remembered lambdas over that flag.
        if (showDialog.value) {
            val positiveColor = AppColors.positiveColor
            val onConfirm = DialogConfirmAction(10, this, showDialog)
            val buttonText: Int? = R.string.order_update_confirm
            composerImpl.Z(1871993598)
            val dismissValue: Any? = composerImpl.P()
            val onDismiss = (if (dismissValue == empty) A.t_2.j(showDialog, 16, composerImpl) else dismissValue) as Function0<*>
            composerImpl.t(false)
            val negativeColor = AppColors.negativeColor
            composerImpl.Z(1871993719)
            val dismissRequestValue: Any? = composerImpl.P()
            val onDismissRequest = (if (dismissRequestValue == empty) A.t_2.j(showDialog, 17, composerImpl) else dismissRequestValue) as Function0<*>
            composerImpl.t(false)
            Dialogs.ConfirmationDialog(
                R.string.order_update_title, null, null, R.string.order_update_text, positiveColor, onConfirm, buttonText, onDismiss, 0L,
                negativeColor, onDismissRequest, null, null, composerImpl, 819489798, 6, 6406
            )
            (dialogShownAt as Y0_2).i(System.currentTimeMillis())
        }
        composerImpl.t(false)
        // Both callbacks of the sheet are remembered lambdas over showSheet. They are built only
        // while the sheet is visible.
        if (showSheet.value) {
            composerImpl.Z(1871993975)
            val sheetDismissValue: Any? = composerImpl.P()
            val onSheetDismiss = (if (sheetDismissValue == empty) A.t_2.j(showSheet, 18, composerImpl) else sheetDismissValue) as Function0<*>
            val sheetConfirmValue: Any? = va.j_2.v(composerImpl, false, 1871994039)
            val onSheetConfirm = (if (sheetConfirmValue == empty) A.t_2.j(showSheet, 19, composerImpl) else sheetConfirmValue) as Function0<*>
            composerImpl.t(false)
            BottomSheets.ActionSheet(true, onSheetDismiss, onSheetConfirm, composerImpl, 438)
        }
        val scope: y0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = OrderSectionRecompose(this, order, changed, 1)
        }
    }

    /**
     * The loading overlay and the order content are independent. While loading, an order that is
     * already present still renders. A null order renders only the overlay, if any.
     */
    fun renderLoadableOrder(order: Order?, composer: m_2, changed: Int) {
        val composerImpl = composer as r_2
        composerImpl.a0(1977058012)
        val loading = p_2.D(getOrderViewModel().loading, composerImpl)
        composerImpl.Z(-513664657)
        if (loading.value as Boolean) {
            Loaders.LoadingOverlay(composerImpl, 0)
        }
        composerImpl.t(false)
        if (order != null) {
            renderOrderContent(order, composerImpl, 72)
        }
        val scope: y0_2? = composerImpl.x()
        if (scope != null) {
            scope.d = OrderSectionRecompose(this, order, changed, 2)
        }
    }

    /**
     * Returns the shared view model instance.
     */
    fun getOrderViewModel(): OrderViewModel {
        return orderViewModel.value
    }

    /**
     * With z false the item is only stored. With z true it starts RatingStartJob and then
     * SubmitRatingJob for the item's order, clears nps and sends both NPS events.
     */
    fun submitNps(npsItem: NpsItem, z: Boolean) {
        nps = npsItem
        if (z) {
            val viewModel = getOrderViewModel()
            S7.i_2.R(Y7.g_2.G(viewModel), null, null, RatingStartJob(viewModel, null), 3)
            val ratingViewModel = getOrderViewModel()
            val orderId = npsItem.orderId
            val score = npsItem.score
            val comment = npsItem.comment
            // The first three ratings are fixed at 5 and the next two are null. Only the NPS part
            // carries the user's score and comment.
            val item = OrderRatingItem(
                Rating(5),
                Rating(5),
                Rating(5),
                null,
                null,
                NpsRating(score, comment)
            )
            S7.i_2.R(Y7.g_2.G(ratingViewModel), Q_2.b, null, SubmitRatingJob(ratingViewModel, orderId, item, null), 2)
            // Cleared before tracking, so onDestroy will not report this item a second time.
            nps = null
            trackNpsEvents(npsItem, true)
        }
    }

    /**
     * Every call sends SCREEN_NPS_SURVEY. With z true it first sends ACTION_CLOSE_NPS with the
     * same source, step and order id. For example, submitting sends two events, while a survey
     * left unsubmitted at onDestroy sends one.
     */
    fun trackNpsEvents(npsItem: NpsItem, z: Boolean) {
        if (z) {
            val viewModel = getOrderViewModel()
            val event = TrackingEvent.ACTION_CLOSE_NPS
            val params = V_2.g(
                Pair(TrackingParam.NPS_SOURCE, "Order_Overview"),
                Pair(TrackingParam.NPS_STEP, npsItem.step.trackingName),
                Pair(TrackingParam.ORDER_ID, npsItem.orderId)
            )
            viewModel.tracker.trackEvent(event, params)
        }
        val viewModel = getOrderViewModel()
        val event = TrackingEvent.SCREEN_NPS_SURVEY
        val params = V_2.g(
            Pair(TrackingParam.NPS_SOURCE, "Order_Overview"),
            Pair(TrackingParam.NPS_STEP, npsItem.step.trackingName),
            Pair(TrackingParam.ORDER_ID, npsItem.orderId)
        )
        viewModel.tracker.trackEvent(event, params)
    }

    /**
     * A null state only marks the event as pending. Otherwise it builds SCREEN_ORDER parameters,
     * sends them and clears the pending mark.
     */
    fun trackOrderScreen(state: String?) {
        if (state == null) {
            trackOrderPending = true
            return
        }
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // The order id comes from saved state, so it is present even before the order has loaded.
        // Item type, cancelling entity and payment state are null until then.
        val orderId = getOrderViewModel().savedStateHandle.get<String>("ORDERID")
        val order = getOrderViewModel().orderStore.order.value
        val itemType = order?.orderTypeMappedToItemTypeForTracking()
        val cancelledOrder = getOrderViewModel().orderStore.order.value
        val entity: CancellingEntity? = cancelledOrder?.cancellingEntity
        val paidOrder = getOrderViewModel().orderStore.order.value
        val paymentState: PaymentState? = paidOrder?.paymentState
        val params: HashMap<TrackingParam, Any?> = V_2.f(
            Pair(TrackingParam.STATE, state),
            Pair(TrackingParam.SWIPE_ACTIVE, false),
            Pair(TrackingParam.NOTIFICATION_ENABLED, notificationsEnabled),
            Pair(TrackingParam.ORDER_ID, orderId),
            Pair(TrackingParam.ITEM_TYPE, itemType),
            Pair(TrackingParam.CANCELLING_ENTITY, entity),
            Pair(TrackingParam.PAYMENT_STATE, paymentState)
        )
        val viewModel = getOrderViewModel()
        viewModel.tracker.trackEvent(TrackingEvent.SCREEN_ORDER, params)
        trackOrderPending = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes result 1002 of the child screen on and closes this screen as well
        if (requestCode == 1000 && resultCode == 1002) {
            setResult(1002)
            // Going through the dispatcher lets a registered enabled callback, such as
            // onBackPressedCallback, handle the close instead of finishing directly.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContextUtils.setSystemBarColor(window, this, R.color.order_status_bar, true)
        // Stays null unless an order id is found, which is how the block below tells that loading
        // never started.
        var unit: Unit? = null
        // Both jobs are started before the content is set and before the order load is requested.
        S7.i_2.R(k9.i_2.i(this), null, null, ActivityCollectorJob(this, null), 3)
        S7.i_2.R(k9.i_2.i(this), null, null, ActivityObserverJob(this, null), 3)
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        val content = ManufacturerOrderContent(this, 1)
        f_2.a(this, a0.b_2(true, 1343942815, content))
        val orderId = getOrderViewModel().savedStateHandle.get<String>("ORDERID")
        if (orderId != null) {
            getOrderViewModel().loadOrder(orderId)
            unit = Unit
        }
        // Without an "ORDERID" value there is nothing to show, so the user gets a toast and the
        // screen closes.
        if (unit == null) {
            Toast.makeText(this, R.string.order_not_found, Toast.LENGTH_LONG).show()
            finishAfterTransition()
        }
    }

    /**
     * A survey item that was never submitted is reported as a screen event only. Then the back
     * callback is removed and the releasable value is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        val npsItem = nps
        if (npsItem != null) {
            trackNpsEvents(npsItem, false)
        }
        onBackPressedCallback.remove()
        (releasable.value as Releasable).release()
    }

    /**
     * Reloads only an order that is already held, using its own id. Then it tracks the screen with
     * the last rendered state, or marks tracking as pending if nothing has rendered yet.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = getOrderViewModel()
        val order = viewModel.orderStore.order.value
        if (order != null) {
            viewModel.loadOrder(order.orderId)
        }
        trackOrderScreen(orderStateName)
    }
}
