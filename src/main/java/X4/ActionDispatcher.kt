package X4

import tracking.EventAction
import tracking.EventParamKey
import B6.RemoveHiddenStoreJob
import loyalty.LoyaltyFragment
import D6.DeleteCardJob
import Dc.SerialDescriptorFactory
import I6.VoucherLoadJob
import Lc.SerialBuilder
import Lc.SerialBuilderAction
import Nc.ListSerialKind
import Nc.ObjectSerialKind
import O4.AddressSaveJob
import O5.ConfirmEvent
import O5.InvitationOrderEvent
import O5.OrderEvent
import Pc.EnumDescriptor
import Pc.EnumSerializerHolder
import S.BooleanState
import app.checkout.payment.CoroutineLauncher
import T5.OrderLoadJob
import U6.LogoutJob
import U6.ProfileSettingsViewModel
import V5.SetLoadingJob
import Y5.PostPurchaseAction
import Y6.AllergenLinkHandler
import Y6.CancelPaymentDialog
import app.checkout.payment.ViewModelScopeKt as ViewModelScopes
import Z6.HapticEvent
import Z6.HapticPatternBuilder
import navigation.NavigationHost
import d5.HelpDeskArticleAction
import d5.HelpDeskChatAction
import d5.HelpDeskFeedbackAction
import d5.HelpDeskViewModel
import e5.HelpDeskObject
import ui.ViewFinder
import helpers.ImageLoader
import l1.BundleFactory
import l6.StorePreviewFragment
import p6.StoreRepository
import q6.EnumSerializerAction
import s6.SupportRequestJob
import u5.LoadBriefJob
import app.di.WebViewLauncher
import z5.BrowseMapFragment
import handlers.FlashSaleHandler
import zc.CoroutineOwner

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.style.URLSpan
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.settings.ProfileSettingsFragment
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.customview.xmlcheckoutaddressfragment.XmlCheckoutAddressFragment
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.torlania.SpecialReward
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.descriptors.SerialDescriptor

// Shared callback: [kind] selects the action that runs on [target] with [payload].
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    fun buildDescriptor(): SerialDescriptor {
        // Only 27 and 28 are matched; every other kind, negative ones included, builds an object
        // descriptor.
        return when (kind) {
            27 -> SerialDescriptorFactory.create(
                target as String,
                ListSerialKind.INSTANCE,
                arrayOf<SerialDescriptor>(),
                SerialBuilderAction(payload as SerialBuilder, 1)
            )
            28 -> {
                val serializer = target as EnumSerializerHolder
                // A set descriptor wins. Otherwise one is built with one element per constant,
                // named after it; an enum with no constants gives zero elements.
                var descriptor = serializer.overriddenDescriptor as SerialDescriptor?
                if (descriptor == null) {
                    // No explicit descriptor: describe the enum by its constant names
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptor(payload as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> SerialDescriptorFactory.create(
                target as String,
                ObjectSerialKind.INSTANCE,
                arrayOf<SerialDescriptor>(),
                EnumSerializerAction(payload as EnumSerializerHolder, 15)
            )
        }
    }

    override fun invoke(): Any? {
        // 13 and 25 are matched before the range, so perform never receives them from here. Kinds
        // above 26 and negative kinds go to buildDescriptor.
        return when (kind) {
            13 -> {
                PostPurchaseActivity.handleAction(target as PostPurchaseActivity, payload as PostPurchaseAction)
                Unit
            }
            25 -> {
                val pattern = target as HapticEvent
                // The callback fires before the data check, so it runs even when no vibration
                // follows. The branch then returns null instead of Unit.
                pattern.onTrigger?.invoke()
                if (pattern.hapticData == null) {
                    return null
                }
                val result = pattern.hapticData!!
                val monitor = payload as Vibrator
                val result2 = ArrayList<Long>()
                val result3 = ArrayList<Int>()
                // Odd pulse count so the waveform starts and ends on an active pulse
                var transactionToken = result.count
                if (transactionToken % 2 == 0) {
                    transactionToken++
                }
                var token = result.frequency
                if (token < 1) {
                    token = 1
                }
                // Pulse length in ms from a frequency capped to 1..100: frequency 200 gives 10 ms
                // and frequency 0 gives 1000 ms.
                val transactionToken2 = (1000 / if (token > 100) 100 else token).toLong()
                var channel = result.intensity
                if (channel < 1) {
                    channel = 1
                }
                // Intensity percentage mapped onto the 0..255 amplitude range
                val transactionToken3 = (if (channel > 100) 100 else channel) * 255 / 100
                var transactionToken4 = transactionToken3
                for (n in 1..transactionToken) {
                    result2.add(transactionToken2)
                    result3.add(transactionToken4)
                    // Alternates between full amplitude and 0, starting on full.
                    transactionToken4 = if (transactionToken4 == transactionToken3) 0 else transactionToken3
                }
                // Empty only when the count was negative; the vibrator is then never called.
                if (!result2.isEmpty()) {
                    monitor.vibrate(HapticPatternBuilder.waveform(result2.toLongArray(), result3.toIntArray()))
                }
                Unit
            }
            in 0..26 -> {
                perform()
                Unit
            }
            else -> buildDescriptor()
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                val dispatcher = target as FlashSaleHandler
                dispatcher.openItem(payload as FlashSalesItem, false)
            }
            1 -> {
                val dispatcher = target as (FlashSalesItem) -> Unit
                dispatcher.invoke(payload as FlashSalesItem)
            }
            2 -> {
                val dispatcher = target as HelpDeskViewModel
                val obj = payload as HelpDeskObject
                when (obj.type.ordinal) {
                    0 -> dispatcher.navigate(HelpDeskFeedbackAction())
                    1 -> dispatcher.navigate(HelpDeskChatAction())
                    2 -> dispatcher.navigate(HelpDeskArticleAction())
                }
            }
            3 -> {
                val activity = target as MainActivity
                val holder = payload as List<BriefOrder>
                // Reads only the first order, so the list must not be empty.
                activity.mainViewModel.tracker.trackOrder(
                    "Magic Bag",
                    null,
                    null,
                    holder[0].briefStoreInfo?.storeDisplayName,
                    holder[0].briefItemInfo?.itemId
                )
            }
            4 -> {
                val dispatcher = target as OrderEvent
                val activity = payload as MainActivity
                // A null order type falls back to MAGICBAG.
                activity.navigator.openOrder(
                    orderId = dispatcher.order.orderId,
                    orderType = dispatcher.order.orderType ?: OrderType.MAGICBAG
                )
                // The binding must be set: the !! throws here, after openOrder has already run.
                val gets = activity.orderBinding!!
                val router = activity.orderDetailsRouter
                router.close(gets)
            }
            5 -> {
                // The refresh and brief reload happen only when confirmed and a LoyaltyFragment is
                // showing.
                if ((target as ConfirmEvent).confirmed) {
                    val activity = payload as MainActivity
                    if (activity.navigator.currentFragment() is LoyaltyFragment) {
                        val fragment = activity.navigator.currentFragment() as LoyaltyFragment
                        fragment.refresh()
                        val viewModel = activity.mainViewModel
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(viewModel),
                            block = LoadBriefJob(viewModel, null)
                        )
                    }
                }
            }
            6 -> {
                val dispatcher = target as InvitationOrderEvent
                val activity = payload as MainActivity
                val id = dispatcher.order.invitationId
                // An invitation id takes precedence over the order id.
                if (id != null) {
                    activity.navigator.openOrder(
                        invitationId = dispatcher.order.invitationId,
                        orderType = dispatcher.order.orderType ?: OrderType.MAGICBAG
                    )
                } else {
                    activity.navigator.openOrder(
                        orderId = dispatcher.order.orderId,
                        orderType = dispatcher.order.orderType ?: OrderType.MAGICBAG
                    )
                }

                val router = activity.orderDetailsRouter
                val xmlOrder = activity.orderBinding!!
                router.close(xmlOrder)
            }
            7 -> {
                val items = target as List<BasicItem>
                val dispatcher = payload as BrowseMapFragment
                // With several items, a preview of the first item's store opens. A single item
                // opens directly. An empty list throws at items[0].
                if (items.size > 1) {
                    val item = items[0]
                    val localItem = StorePreviewFragment()
                    val storeId = item.store.storeId
                    localItem.arguments = BundleFactory.create(
                        Pair("storeId", storeId),
                        Pair("openedFrom", "Screen_Browse_Map")
                    )
                    localItem.show(dispatcher.parentFragmentManager, "StorePreviewFragment")
                } else {
                    BrowseMapFragment.openItem(dispatcher, items[0])
                }
            }
            // The state is set to true before the callback runs, so the callback sees it already
            // changed.
            8 -> {
            (payload as BooleanState).value = true
            val dispatcher = target as () -> Unit
                dispatcher()
            }
            9 -> {
                target as ManufacturerOrderActivity
                // Without a network only a toast shows and the callback is skipped.
                if (ImageLoader.hasNetwork(target)) {
                    val dispatcher = payload as () -> Unit
                    dispatcher()
                } else {
                    Toast.makeText(target, target.getString(2132017822), Toast.LENGTH_LONG).show()
                }
            }
            10 -> {
                val activity = target as ManufacturerOrderActivity
                val viewModel = activity.getOrderViewModel()
                val index = viewModel.orderStore.order.value as Order?
                if (index != null) {
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = OrderLoadJob(viewModel, index, null)
                    )
                }
                (payload as BooleanState).value = false
            }
            11 -> {
                val tracker = target as Order
                val itemId = tracker.itemId
                // Without an item id nothing navigates; item 42 gives "donation_item/42".
                if (itemId != null) {
                    val controller = payload as NavigationHost
                    controller.navigate("donation_item/$itemId")
                }
            }
            12 -> {
                val launcher = target as CoroutineOwner
                val loading = payload as BooleanState
                CoroutineLauncher.launch(launcher, block = SetLoadingJob(loading, null))
            }
            14 -> {
                val repository = target as StoreRepository
                repository.showBucket((payload as BucketItem).content)
            }
            15 -> {
                target as ContactUsActivity
                target.showLoading()
                val viewModel = target.contactUsViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = SupportRequestJob(viewModel, payload as String, null)
                )
            }
            16 -> {
                // The loader is shown and the list cleared before removal, so old rows are not
                // shown while the job runs.
                val launcher = target as HiddenStoresActivity
                (launcher.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (launcher.binding.recyclerView as RecyclerView).visibility = View.GONE
                val adapter = launcher.adapter
                adapter.items.clear()
                // A full notify is used because every row was removed.
                adapter.notifyDataSetChanged()
                val viewModel = launcher.hiddenStoresViewModel
                val item = payload as BasicItem
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = RemoveHiddenStoreJob(viewModel, item, null)
                )
            }
            17 -> {
                val activity = target as PaymentOptionsActivity
                val activity2 = activity.paymentOptionsViewModel
                val holder = payload as SavedPaymentMethod
                // The request carries only the provider and card identifier. The job also gets the
                // full method.
                val response = DeleteCardRequest(
                    holder.paymentProvider,
                    holder.cardIdentifier
                )
                val holder2 = DeleteCardJob(activity2, response, holder, null)
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(activity2), block = holder2)
            }
            18 -> {
                val listener = target as (SpecialReward) -> Unit
                listener.invoke(payload as SpecialReward)
            }
            19 -> {
                (target as NavigationHost).navigate("screen_expired")
                val viewModel = VoucherActivity.viewModelOf(payload as VoucherActivity)
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = VoucherLoadJob(viewModel, null)
                )
            }
            20 -> {
                (target as (Any?) -> Unit).invoke((payload as CountryBasedVoucher).id)
            }
            21 -> {
                (target as (Any?) -> Unit).invoke((payload as CurrencyBasedVoucher).id)
            }
            // The state is cleared and logout tracked before the logout job starts.
            22 -> {
                val index = payload as BooleanState
                index.value = false
                val profileSettingsFragment = target as ProfileSettingsFragment
                (profileSettingsFragment.viewModelLazy.value as ProfileSettingsViewModel).tracker
                    .track(EventAction.ACTION_LOG_OUT)
                val viewModel = profileSettingsFragment.viewModelLazy.value as ProfileSettingsViewModel
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), block = LogoutJob(viewModel, null))
                val activity = profileSettingsFragment.requireActivity()
                val intent = Intent(activity, LoginActivity::class.java)
                // Assigning flags replaces any earlier value; addFlags then ORs one more on top.
                intent.flags = 268468224
                intent.addFlags(67108864)
                // The extras mark this as a plain logout, not an unauthorized or deleted account.
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent, ViewFinder.makeCustomAnimation(activity, 2130772020, 2130772021))
                // The current activity finishes after the login screen starts, so Back does not
                // return to it.
                activity.finish()
            }
            23 -> {
                val linkedTextView = target as AllergenLinkHandler
                val linkUrl = (payload as URLSpan).url
                val activity = linkedTextView.activity
                // With no activity attached, the link is ignored.
                if (activity != null) {
                    WebViewLauncher.open(
                        activity,
                        "allergensCustomUrl",
                        linkUrl,
                        2132018076
                    )
                }
            }
            24 -> {
                val dialog = target as CancelPaymentDialog
                val localDialog = dialog.dialog
                // Does nothing when the dialog is gone. The 500 ms main-thread delay is only
                // scheduled for the two listed host activities.
                if (localDialog != null) {
                    val orderId = payload as String?
                    val activity = dialog.activity
                    if (activity is ItemViewActivity) {
                        val item = dialog.activity as ItemViewActivity
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.d_2(item, 24), 500L)
                    } else if (activity is DonationActivity) {
                        val dispatcher = dialog.activity as DonationActivity
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.d_2(dispatcher, 22), 500L)
                    }
                    dialog.eventTrackingManager.trackEvent(
                        EventAction.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        EventParamKey.ORDER_ID,
                        orderId ?: ""
                    )
                    // Dismissed last, after the delayed action and the tracking have been queued.
                    localDialog.dismiss()
                }
            }
            else -> {
                val dispatcher = target as XmlCheckoutAddressFragment
                val dispatcher2 = dispatcher.addressViewModel
                // The warning is tracked before the null check, so it is logged even when nothing
                // is saved.
                dispatcher2.tracker.track(EventAction.ACTION_IGNORE_INPUT_WARNING)
                // Saving happens only when an address exists. The back press below always runs.
                if (dispatcher.userAddress != null) {
                    val activity = dispatcher.userAddress!!
                    // Same address, with the payload as the last constructor value
                    val address = UserAddress(
                        activity.name,
                        activity.email,
                        activity.phoneCountryCode,
                        activity.phone,
                        activity.address1,
                        activity.address2,
                        activity.city,
                        activity.state,
                        activity.postalCode,
                        activity.country,
                        activity.streetName,
                        activity.houseNumber,
                        activity.houseNumberAddition,
                        activity.userAddressType,
                        payload as String?
                    )
                    val activity2 = dispatcher.addressViewModel
                    // The job runs in the view model's scope, so it is not tied to the fragment
                    // that is about to close.
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(activity2),
                        block = AddressSaveJob(activity2, address, null)
                    )
                }
                dispatcher.requireActivity().onBackPressed()
            }
        }
    }
}
