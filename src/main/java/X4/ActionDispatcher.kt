/*
 * Turns one stored integer into one of many screen actions or serializer descriptors, so a single
 * class can act as many different zero-argument callbacks. invoke is the entry point. Kinds 13 and
 * 25 run inline, the other kinds from 0 to 26 go to perform, and every remaining kind, including
 * negative ones, goes to buildDescriptor, whose result is returned. target and payload are cast
 * separately for each kind, so a dispatcher built with the wrong pair for its kind fails with a
 * ClassCastException only when it is invoked. Action kinds return Unit, and the haptic kind
 * returns null when there is no haptic data.
 */
package X4

import com.app.tgtg.R
import tracking.EventAction
import tracking.EventParamKey
import B6.RemoveHiddenStoreJob
import loyalty.LoyaltyFragment
import D6.DeleteCardJob
import Dc.SerialDescriptorFactory
import I6.VoucherLoadJob
import Lc.ArrayListSerializer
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

    /**
     * Builds a kotlinx serialization descriptor. target is the serial name for kinds 27 and 29 and
     * above, and kind 28 reads everything from its serializer holder. Any kind other than 27 or 28
     * falls through to the object-kind branch, so invoke sends every out-of-range kind here.
     */
    fun buildDescriptor(): SerialDescriptor {
        return when (kind) {
            // Kind 27 describes a list with no type-parameter descriptors, and payload supplies
            // the element structure through the builder action.
            27 -> SerialDescriptorFactory.create(
                target as String,
                ListSerialKind.INSTANCE,
                arrayOf<SerialDescriptor>(),
                SerialBuilderAction(payload as ArrayListSerializer, 1)
            )
            28 -> {
                val serializer = target as EnumSerializerHolder
                // A descriptor already set on the holder wins, and the enum is only described by
                // hand when it is null.
                var descriptor = serializer.overriddenDescriptor
                if (descriptor == null) {
                    // No explicit descriptor: describe the enum by its constant names
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptor(payload as String, values.size)
                    descriptor = enumDescriptor
                    // Each constant becomes one element in declaration order, so element index i
                    // matches the i-th entry of values.
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                // The descriptor built here is held only in a local variable and is never written
                // back to the holder, so every call without an override builds a new one.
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

    /**
     * Runs the action for this kind. The haptic branch returns early with null, action branches
     * yield Unit, and descriptor kinds return the built SerialDescriptor.
     */
    override fun invoke(): Any? {
        return when (kind) {
            13 -> {
                // Forwards the action to the activity's static handler, with the activity passed
                // explicitly.
                PostPurchaseActivity.handleAction(target as PostPurchaseActivity, payload as PostPurchaseAction)
                Unit
            }
            25 -> {
                val pattern = target as HapticEvent
                // The trigger callback fires even when there is no haptic data, so callers get it
                // whether or not a vibration follows.
                pattern.onTrigger?.invoke()
                if (pattern.hapticData == null) {
                    return null
                }
                val hapticData = pattern.hapticData!!
                val vibrator = payload as Vibrator
                val timings = ArrayList<Long>()
                val amplitudes = ArrayList<Int>()
                // Odd pulse count so the waveform starts and ends on an active pulse
                var pulseCount = hapticData.count
                // A count of 4 becomes 5, and 0 becomes 1. A negative count is never even, because
                // -3 % 2 is -1, so it stays negative.
                if (pulseCount % 2 == 0) {
                    pulseCount++
                }
                var frequency = hapticData.frequency
                if (frequency < 1) {
                    frequency = 1
                }
                // Frequency is clamped to 1..100 pulses per second before dividing. For example,
                // 20 gives 1000 / 20 = 50 ms per pulse, 0 is raised to 1 and gives 1000 ms, and
                // 250 is capped at 100 and gives 10 ms.
                val pulseLength = (1000 / if (frequency > 100) 100 else frequency).toLong()
                var intensity = hapticData.intensity
                if (intensity < 1) {
                    intensity = 1
                }
                // Intensity percentage mapped onto the 0..255 amplitude range
                val fullAmplitude = (if (intensity > 100) 100 else intensity) * 255 / 100
                // Intensity is clamped to 1..100 before scaling. For example, 60 gives 60 * 255 /
                // 100 = 153, and 150 is capped to 100 and gives 255.
                var amplitude = fullAmplitude
                for (n in 1..pulseCount) {
                    timings.add(pulseLength)
                    amplitudes.add(amplitude)
                    // Amplitude alternates between full and zero. With 5 pulses at 50 ms and
                    // intensity 60, timings are five 50s and amplitudes are 153, 0, 153, 0, 153.
                    amplitude = if (amplitude == fullAmplitude) 0 else fullAmplitude
                }
                // The lists can only be empty when the count was negative, because 1..count is
                // then an empty range. In that case nothing is sent to the vibrator.
                if (!timings.isEmpty()) {
                    vibrator.vibrate(HapticPatternBuilder.waveform(timings.toLongArray(), amplitudes.toIntArray()))
                }
                Unit
            }
            in 0..26 -> {
                // Kinds 13 and 25 are caught by invoke before this range, so perform only sees
                // them if it is called directly.
                perform()
                Unit
            }
            else -> buildDescriptor()
        }
    }

    /**
     * Carries out the side effect for kinds 0 to 26 and returns nothing. Each branch casts target
     * and payload to the types that kind expects.
     */
    fun perform() {
        when (kind) {
            0 -> {
                val handler = target as FlashSaleHandler
                handler.openItem(payload as FlashSalesItem, false)
            }
            1 -> {
                val listener = target as (FlashSalesItem) -> Unit
                listener.invoke(payload as FlashSalesItem)
            }
            2 -> {
                val viewModel = target as HelpDeskViewModel
                val obj = payload as HelpDeskObject
                // Only ordinals 0, 1 and 2 navigate, to feedback, chat and article respectively.
                // Any other ordinal does nothing.
                when (obj.type.ordinal) {
                    0 -> viewModel.navigate(HelpDeskFeedbackAction())
                    1 -> viewModel.navigate(HelpDeskChatAction())
                    2 -> viewModel.navigate(HelpDeskArticleAction())
                }
            }
            3 -> {
                val activity = target as MainActivity
                val orders = payload as List<BriefOrder>
                // Only the first order is tracked, so the list must not be empty. Store name and
                // item id are passed as null when the nested info is missing.
                activity.mainViewModel.tracker.trackOrder(
                    "Magic Bag",
                    null,
                    null,
                    orders[0].briefStoreInfo?.storeDisplayName,
                    orders[0].briefItemInfo?.itemId
                )
            }
            4 -> {
                val event = target as OrderEvent
                val activity = payload as MainActivity
                // A missing order type defaults to the fixed fallback type before the order is
                // opened.
                activity.navigator.openOrder(
                    orderId = event.order.orderId,
                    orderType = event.order.orderType ?: OrderType.MAGICBAG
                )
                // After navigating, the order details are closed through the router. The !!
                // requires orderBinding to be set by this point.
                val binding = activity.orderBinding!!
                val router = activity.orderDetailsRouter
                router.close(binding)
            }
            5 -> {
                // Nothing happens unless the event was confirmed and the visible fragment is the
                // loyalty screen. In that case the fragment refreshes and a brief-order load
                // starts in the view model's scope.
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
                val event = target as InvitationOrderEvent
                val activity = payload as MainActivity
                val id = event.order.invitationId
                // An invitation id takes precedence over the order id. Both paths then close the
                // order details, which needs orderBinding to be non-null.
                if (id != null) {
                    activity.navigator.openOrder(
                        invitationId = event.order.invitationId,
                        orderType = event.order.orderType ?: OrderType.MAGICBAG
                    )
                } else {
                    activity.navigator.openOrder(
                        orderId = event.order.orderId,
                        orderType = event.order.orderType ?: OrderType.MAGICBAG
                    )
                }

                val router = activity.orderDetailsRouter
                val binding = activity.orderBinding!!
                router.close(binding)
            }
            7 -> {
                val items = target as List<BasicItem>
                val fragment = payload as BrowseMapFragment
                // With more than one item, a store preview for the first item's store is shown as
                // a dialog fragment. With exactly one item, that item opens directly. An empty
                // list fails at items[0].
                if (items.size > 1) {
                    val item = items[0]
                    val previewFragment = StorePreviewFragment()
                    val storeId = item.store.storeId
                    previewFragment.arguments = BundleFactory.create(
                        Pair("storeId", storeId),
                        Pair("openedFrom", "Screen_Browse_Map")
                    )
                    previewFragment.show(fragment.parentFragmentManager, "StorePreviewFragment")
                } else {
                    BrowseMapFragment.openItem(fragment, items[0])
                }
            }
            // The state is set to true before the callback runs, so the callback already sees the
            // new value.
            8 -> {
            (payload as BooleanState).value = true
            val callback = target as () -> Unit
                callback()
            }
            9 -> {
                target as ManufacturerOrderActivity
                // The callback runs only when the activity reports a network. Otherwise a long
                // toast shows the no-connection message.
                if (ImageLoader.hasNetwork(target)) {
                    val callback = payload as () -> Unit
                    callback()
                } else {
                    Toast.makeText(target, target.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                }
            }
            10 -> {
                val activity = target as ManufacturerOrderActivity
                val viewModel = activity.getOrderViewModel()
                val order = viewModel.orderStore.order.value
                // A reload starts only if an order is currently held. The boolean state is reset
                // to false in either case.
                if (order != null) {
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = OrderLoadJob(viewModel, order, null)
                    )
                }
                (payload as BooleanState).value = false
            }
            11 -> {
                val order = target as Order
                val itemId = order.itemId
                // Navigates to the donation route built from the item id, for example
                // donation_item/42. An order without an item id does nothing.
                if (itemId != null) {
                    val controller = payload as NavigationHost
                    controller.navigate("donation_item/$itemId")
                }
            }
            12 -> {
                val launcher = target as CoroutineOwner
                val loading = payload as BooleanState
                // The loading job runs in the scope of the supplied coroutine owner rather than a
                // view model scope.
                CoroutineLauncher.launch(launcher, block = SetLoadingJob(loading, null))
            }
            14 -> {
                val repository = target as StoreRepository
                repository.showBucket((payload as BucketItem).content)
            }
            15 -> {
                target as ContactUsActivity
                // Loading is shown first, and the support request is then sent with the payload
                // string as its content.
                target.showLoading()
                val viewModel = target.contactUsViewModel
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = SupportRequestJob(viewModel, payload as String, null)
                )
            }
            16 -> {
                val activity = target as HiddenStoresActivity
                // The loading view is shown and the list is hidden and emptied before the removal
                // job starts, so no stale rows stay visible while it runs.
                activity.binding.loadingView.visibility = View.VISIBLE
                activity.binding.recyclerView.visibility = View.GONE
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val viewModel = activity.hiddenStoresViewModel
                val item = payload as BasicItem
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = RemoveHiddenStoreJob(viewModel, item, null)
                )
            }
            17 -> {
                val activity = target as PaymentOptionsActivity
                val viewModel = activity.paymentOptionsViewModel
                val paymentMethod = payload as SavedPaymentMethod
                // The delete request carries only the provider and card identifier. The job also
                // receives the whole payment method.
                val request = DeleteCardRequest(
                    paymentMethod.paymentProvider,
                    paymentMethod.cardIdentifier
                )
                val job = DeleteCardJob(viewModel, request, paymentMethod, null)
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), block = job)
            }
            18 -> {
                val listener = target as (SpecialReward) -> Unit
                listener.invoke(payload as SpecialReward)
            }
            // Navigates to the expired screen first, then starts a voucher reload in the voucher
            // activity's view model scope.
            19 -> {
                (target as NavigationHost).navigate("screen_expired")
                val viewModel = VoucherActivity.viewModelOf(payload as VoucherActivity)
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    block = VoucherLoadJob(viewModel, null)
                )
            }
            // Kinds 20 and 21 both hand only the voucher id to the callback, for country-based and
            // currency-based vouchers respectively.
            20 -> {
                (target as (Any?) -> Unit).invoke((payload as CountryBasedVoucher).id)
            }
            21 -> {
                (target as (Any?) -> Unit).invoke((payload as CurrencyBasedVoucher).id)
            }
            22 -> {
                (payload as BooleanState).value = false
                // Clears the boolean state, records the log-out event, then starts the logout job
                // without waiting for it to finish.
                val profileSettingsFragment = target as ProfileSettingsFragment
                profileSettingsFragment.viewModelLazy.value.tracker
                    .track(EventAction.ACTION_LOG_OUT)
                val viewModel = profileSettingsFragment.viewModelLazy.value
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), block = LogoutJob(viewModel, null))
                val activity = profileSettingsFragment.requireActivity()
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, removing the
                // current activity stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // These extras mark this as a normal log-out, not an unauthorized or deleted
                // account.
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                // The custom enter and exit animations are applied, and the current activity is
                // then finished.
                activity.startActivity(intent, ViewFinder.makeCustomAnimation(activity, 2130772020, 2130772021))
                activity.finish()
            }
            23 -> {
                val handler = target as AllergenLinkHandler
                val linkUrl = (payload as URLSpan).url
                val activity = handler.activity
                // The link opens in the web view only while the handler still has an activity.
                // Otherwise the tap is ignored.
                if (activity != null) {
                    WebViewLauncher.open(
                        activity,
                        "allergensCustomUrl",
                        linkUrl,
                        R.string.allergensCustomUrl
                    )
                }
            }
            24 -> {
                val dialog = target as CancelPaymentDialog
                val localDialog = dialog.dialog
                // Everything below runs only while the dialog is present, so a dismissed dialog
                // makes this a no-op.
                if (localDialog != null) {
                    val orderId = payload as String?
                    val activity = dialog.activity
                    // Only item-view and donation hosts get a follow-up task, posted on the main
                    // looper 500 ms later. Other hosts get none.
                    if (activity is ItemViewActivity) {
                        val itemViewActivity = dialog.activity as ItemViewActivity
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.d_2(itemViewActivity, 24), 500L)
                    } else if (activity is DonationActivity) {
                        val donationActivity = dialog.activity as DonationActivity
                        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.d_2(donationActivity, 22), 500L)
                    }
                    // A null order id is tracked as an empty string.
                    dialog.eventTrackingManager.trackEvent(
                        EventAction.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        EventParamKey.ORDER_ID,
                        orderId ?: ""
                    )
                    // The dialog is dismissed last, after the follow-up is scheduled and the event
                    // is tracked.
                    localDialog.dismiss()
                }
            }
            else -> {
                // Reached from invoke only for kind 26. The ignore-warning event is tracked before
                // anything else.
                val fragment = target as XmlCheckoutAddressFragment
                fragment.addressViewModel.tracker.track(EventAction.ACTION_IGNORE_INPUT_WARNING)
                // Saving happens only when an address is loaded. It is a copy with every field
                // kept except the last, which takes the payload.
                if (fragment.userAddress != null) {
                    val userAddress = fragment.userAddress!!
                    // Same address, with the payload as the last constructor value
                    val address = UserAddress(
                        userAddress.name,
                        userAddress.email,
                        userAddress.phoneCountryCode,
                        userAddress.phone,
                        userAddress.address1,
                        userAddress.address2,
                        userAddress.city,
                        userAddress.state,
                        userAddress.postalCode,
                        userAddress.country,
                        userAddress.streetName,
                        userAddress.houseNumber,
                        userAddress.houseNumberAddition,
                        userAddress.userAddressType,
                        payload as String?
                    )
                    val viewModel = fragment.addressViewModel
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        block = AddressSaveJob(viewModel, address, null)
                    )
                }
                // Back navigation runs whether or not an address was saved, and the save job runs
                // independently of it.
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
