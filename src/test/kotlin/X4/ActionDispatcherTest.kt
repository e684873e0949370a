/*
 * Robolectric tests of ActionDispatcher, which takes a kind number and two arguments and, on
 * invoke, performs the action that kind selects. Each test builds the arguments a kind expects,
 * often a real activity or fragment, invokes the dispatcher and checks what can be seen
 * afterwards: started intents, view or Compose state, lines EventTrackingManager logged under the
 * EventTracking tag, or records in a StubBackend. Network tests run inside withBackend. await
 * polls the main looper until a condition holds.
 */
package X4

import Lc.ArrayListSerializer
import O5.ConfirmEvent
import O5.InvitationOrderEvent
import O5.OrderEvent
import Pc.EnumSerializerHolder
import Y5.PostPurchaseAction
import Y6.AllergenLinkHandler
import Y6.CancelPaymentDialog
import Z6.HapticData
import Z6.HapticEvent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Vibrator
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.di.GraphActivity
import backend.StubBackend
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.paymentoptions.PaymentOptionsActivity
import com.app.tgtg.activities.tabmepage.settings.vouchers.VoucherActivity
import com.app.tgtg.activities.tabprofile.settings.ProfileSettingsFragment
import com.app.tgtg.customview.xmlcheckoutaddressfragment.XmlCheckoutAddressFragment
import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import com.app.tgtg.model.remote.torlania.SpecialReward
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher
import d5.HelpDeskArticleAction
import d5.HelpDeskChatAction
import d5.HelpDeskFeedbackAction
import d5.HelpDeskViewModel
import discover.UserRepository
import e5.HelpDeskObject
import e5.PreferenceStore
import handlers.FlashSaleHandler
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import l6.StorePreviewFragment
import loyalty.LoyaltyFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager
import z5.BrowseMapFragment

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    /**
     * The Compose rule has no activity of its own, so tests launch their own activities and still
     * query Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A two-constant enum used to check the enum descriptor's element names and decoding.
     */
    private enum class Size { SMALL, LARGE }

    // Run what the screens left posted: a dropped Compose dispatch would stall later Compose tests.
    @After fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun `kinds 27, 28 and above build list, enum and object descriptors`() {
        // The cast lets a String serializer fill the Any? element slot, so the list descriptor's
        // element is the String descriptor.
        val list = ArrayListSerializer("names", String.serializer() as kotlinx.serialization.KSerializer<Any?>)
        assertEquals(StructureKind.LIST, list.descriptor.kind)
        assertEquals("kotlin.String", list.descriptor.getElementDescriptor(0).serialName)
        assertEquals("""["a","b"]""", Json.encodeToString(list, listOf("a", "b")))

        val enum = EnumSerializerHolder("Size", Size.entries.toTypedArray())
        assertEquals(SerialKind.ENUM, enum.descriptor.kind)
        assertEquals(listOf("SMALL", "LARGE"), (0 until enum.descriptor.elementsCount).map(enum.descriptor::getElementName))
        assertEquals(Size.LARGE, Json.decodeFromString(enum, "\"LARGE\""))
        // Kind 29 returns a descriptor for the holder; passing it back as the third argument makes
        // the holder reuse that same instance, as assertSame checks.
        val set = ActionDispatcher(29, "Set", enum).invoke() as SerialDescriptor
        assertSame(set, EnumSerializerHolder("Size", Size.entries.toTypedArray(), set).descriptor)
        // Kind 28 with an empty entries array gives a descriptor with zero elements.
        assertEquals(0, (ActionDispatcher(28, EnumSerializerHolder("None", emptyArray()), "None").invoke() as SerialDescriptor).elementsCount)

        val annotation = Deprecated("x")
        // Kind -1 yields an object descriptor that carries the holder's annotations list.
        val obj = ActionDispatcher(-1, "Obj", EnumSerializerHolder("E", emptyArray(), null, listOf(annotation))).invoke() as SerialDescriptor
        assertEquals(StructureKind.OBJECT, obj.kind)
        assertEquals(listOf(annotation), obj.annotations)
    }

    @Test fun `kind 25 runs the callback then vibrates an odd waveform within bounds`() {
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        var triggered = 0
        // Without HapticData the dispatcher returns null, runs the callback once and does not
        // vibrate.
        assertNull(ActionDispatcher(25, HapticEvent({ triggered++ }, null), vibrator).invoke())
        assertEquals(1, triggered)
        assertFalse(shadowOf(vibrator).isVibrating)

        // HapticData(4, 200, 150) returns Unit, runs the callback and leaves a pattern of five
        // entries, each 10.
        assertEquals(Unit, ActionDispatcher(25, HapticEvent({ triggered++ }, HapticData(4, 200, 150)), vibrator).invoke())
        assertEquals(2, triggered)
        assertArrayEquals(LongArray(5) { 10 }, shadowOf(vibrator).pattern)
        // A count of 1 with zero durations and no callback gives the single entry 1000.
        ActionDispatcher(25, HapticEvent(null, HapticData(1, 0, 0)), vibrator).invoke()
        assertArrayEquals(longArrayOf(1000), shadowOf(vibrator).pattern)
    }

    @Test fun `kinds 8, 12, 18, 20, 21 and 1 set the state and hand on their payloads`() {
        val state = mutableStateOf(false)
        var seen: Any? = null
        // seen ends up true while state started false, so kind 8 sets the state before it calls
        // the lambda.
        ActionDispatcher(8, { seen = state.value }, state).invoke()
        assertEquals(true, seen)
        val loading = mutableStateOf(false)
        // Kind 12 turns loading on; the Unconfined scope starts any launched work on this thread.
        ActionDispatcher(12, CoroutineScope(Dispatchers.Unconfined), loading).invoke()
        assertTrue(loading.value)
        // An active reward used only as a payload that kind 18 should hand on unchanged.
        val reward = SpecialReward("r1", "s1", "ACTIVE", "Coffee", "2027-01-01", storeName = "Cafe", storeAddress = "Main St", termsUrl = "")
        for ((kind, payload, expected) in listOf(
            Triple(20, CountryBasedVoucher("c1"), "c1"), Triple(21, CurrencyBasedVoucher("u1"), "u1"),
            Triple(1, FlashSalesItem("f1"), null), Triple(18, reward, null),
        )) {
            // Kinds 20 and 21 hand on the voucher's id, and kinds 1 and 18 hand on the payload
            // itself; a null expected means the payload.
            ActionDispatcher(kind, { it: Any? -> seen = it }, payload).invoke()
            assertEquals(expected ?: payload, seen)
        }
    }

    @Test fun `kind 7 previews a store of several items or opens one item`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BrowseMapFragment()
        // commitNow attaches the fragment at once, so the dispatcher can use its fragment manager
        // and context.
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        fun item(id: String) = BasicItem(BasicItemInformation(id), store = StoreInformation("s1"))
        // Two items of store s1 open a StorePreviewFragment for s1, and idle runs the transaction
        // the dispatcher posted.
        ActionDispatcher(7, listOf(item("i1"), item("i2")), fragment).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.supportFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewFragment
        assertEquals("s1", preview.requireArguments().getString("storeId"))
        // A single item skips the preview and starts ItemViewActivity with its id.
        ActionDispatcher(7, listOf(item("i3")), fragment).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, started.component!!.className)
        assertEquals("i3", started.getStringExtra("ITEM_ID"))
    }

    @Test fun `kinds 13 and 14 hand the action to the post-purchase screen and the bucket to the store`() {
        val activity = Robolectric.buildActivity(PostPurchaseActivity::class.java).setup().get()
        // Kind 13 with PostPurchaseAction.DONE finishes the post-purchase activity.
        ActionDispatcher(13, activity, PostPurchaseAction.DONE).invoke()
        assertTrue(activity.isFinishing)
        val repository = StoreRepository()
        // A minimal store bucket in which only the bucket and display types are given.
        val bucket = Json.decodeFromString(DiscoverBucket.serializer(), """{"bucketType":"STORE","displayType":"STORES"}""")
        // Kind 14 unwraps the StoreBucket and publishes the same bucket instance on shownBucket.
        ActionDispatcher(14, repository, StoreBucket(bucket)).invoke()
        assertSame(bucket, repository.shownBucket.value)
    }

    @Test fun `kind 24 closes the donation screen after 500 ms, tracks the cancel and dismisses`() = withBackend {
        ActivityScenario.launch(DonationActivity::class.java).onActivity { activity ->
            val dialog = CancelPaymentDialog().apply { arguments = bundleOf("orderId" to "o1") }
            // showNow adds the dialog synchronously, so it is attached before the action runs.
            dialog.showNow(activity.supportFragmentManager, "cancel")
            ActionDispatcher(24, dialog, "o1").invoke()
            // Idling without advancing time runs the dismissal and the tracking but not the
            // delayed close.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isAdded)
            // The cancel is logged as the action followed by a one-entry ORDER_ID map.
            assertTrue("ACTION_CANCEL_THIRDPARTY_PAYMENT {ORDER_ID=o1}" in events())
            assertFalse(activity.isFinishing)
            // Advancing the clock by 500 ms fires the posted finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertTrue(activity.isFinishing)
        }
    }

    @Test fun `kinds 9 and 0 on the order screen run the action only online and open the flash-sale item`() = withBackend {
        val intent = Intent(RuntimeEnvironment.getApplication(), ManufacturerOrderActivity::class.java).putExtra("ORDERID", "o1")
        ActivityScenario.launch<ManufacturerOrderActivity>(intent).onActivity { activity ->
            var ran = 0
            // The first call runs with Robolectric's default active network, so the action runs
            // once.
            ActionDispatcher(9, activity, { ran++ }).invoke()
            // With no active network, the next kind 9 call skips the action and shows the offline
            // toast instead.
            shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            ActionDispatcher(9, activity, { ran++ }).invoke()
            assertEquals(1, ran)
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
            // Kind 0 opens the flash-sale item through FlashSaleHandler and passes its id as
            // ITEM_ID.
            ActionDispatcher(0, FlashSaleHandler(activity), FlashSalesItem("f1")).invoke()
            assertEquals("f1", shadowOf(activity).nextStartedActivity.getStringExtra("ITEM_ID"))
        }
    }

    @Test fun `kinds 3 to 6 on the main screen track, open orders closing the details, and reload brief orders after a confirm`() = withBackend {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Kind 3 tracks the brief order; the logged list holds the "Magic Bag" label, two nulls,
        // the store name and the item id.
        ActionDispatcher(3, activity, listOf(BriefOrder("o1", null, OrderState.ACTIVE, BriefStoreInfo("Cafe"), BriefItemInfo("42")))).invoke()
        assertTrue("ORDER [Magic Bag, null, null, Cafe, 42]" in events())
        val panel = View(activity)
        // A binding whose root is panel lets the test see kind 4 hide the order details.
        activity.orderBinding = ViewBinding { panel }
        ActionDispatcher(4, OrderEvent(Order("o1", OrderState.ACTIVE)), activity).invoke()
        assertEquals(View.GONE, panel.visibility)
        val order = Order("o1", OrderState.ACTIVE, orderType = OrderType.MANUFACTURER, invitationId = "o2")
        // Kind 6 starts two screens: the manufacturer order for invitation id o2, then the
        // surprise-bag order for o1. The loop below checks them in that order.
        ActionDispatcher(6, InvitationOrderEvent(order), activity).invoke()
        for ((screen, id) in listOf(ManufacturerOrderActivity::class to "o2", SurpriseBagOrderActivity::class to "o1")) {
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.java.name, started.component!!.className)
            assertEquals(id, started.getStringExtra("ORDERID"))
        }
        val briefOrders = activity.mainViewModel.orderRepository.briefOrders
        // Seeds an ACTIVE brief order while the backend holds o1 as REDEEMED, so the reload can be
        // seen.
        briefOrders["o1"] = BriefOrder("o1", "u1", OrderState.ACTIVE)
        // Kind 5 runs with LoyaltyFragment as the fragment in the main container.
        activity.supportFragmentManager.beginTransaction().replace(com.app.tgtg.R.id.fragmentContainer, LoyaltyFragment()).commitNow()
        ActionDispatcher(5, ConfirmEvent(true), activity).invoke()
        // The reload is asynchronous, so await polls until the backend's REDEEMED state replaces
        // ACTIVE.
        await { briefOrders["o1"]!!.state == OrderState.REDEEMED }
    }

    @Test fun `kind 2 navigates the help desk by the object's type`() {
        // The help desk view model is built from plain instances, so no activity is needed.
        val viewModel = HelpDeskViewModel(SavedStateHandle(), UserRepository(), EventTrackingManager(), PreferenceStore(UserRepository(), ExperimentManager()))
        for ((type, action) in listOf(HelpDeskObject.Type.FEEDBACK to HelpDeskFeedbackAction::class, HelpDeskObject.Type.CHAT to HelpDeskChatAction::class, HelpDeskObject.Type.ARTICLE to HelpDeskArticleAction::class)) {
            // Each object type selects its own destination action class on destination.
            ActionDispatcher(2, viewModel, HelpDeskObject(type)).invoke()
            assertTrue(action.isInstance(viewModel.destination.value))
        }
    }

    @Test fun `kinds 11 and 19 navigate to the donated item and to the expired vouchers, loaded by the app's client`() = withBackend {
        // The donation screen for o1 loads from the stub backend, which is why the waits follow.
        ActivityScenario.launch<DonationActivity>(Intent(RuntimeEnvironment.getApplication(), DonationActivity::class.java).putExtra("orderId", "o1"))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Open the donated item").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Open the donated item").performClick()
        compose.onNodeWithText("Donated item 42").assertExists()
        val vouchers = ActivityScenario.launch(VoucherActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("v1").fetchSemanticsNodes().isNotEmpty() }
        // The base URL now points at a port with no listener, so the expired vouchers must come
        // through the client the app already built.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/")
        compose.onNodeWithText("Show expired").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("v0").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Expired vouchers").assertExists()
        // The expired list replaces the active vouchers.
        compose.onNodeWithText("v1").assertDoesNotExist()
        // Going back returns to the active voucher list.
        vouchers.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("v1").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun `kinds 15, 16 and 17 send the support request, remove the hidden store and delete the card`() = withBackend { backend ->
        val contactUs = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Kind 15 sends "Help" as a support request from the contact-us screen.
        ActionDispatcher(15, contactUs, "Help").invoke()
        val views = contactUs.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Once the request succeeds, the fourth child of the content layout shows the sent text.
        await { (views.getChildAt(3) as TextView).text == contactUs.getString(com.app.tgtg.R.string.contact_us_sent) }
        assertEquals("Help", backend.collection("supportRequests")[0]["message"]!!.jsonPrimitive.content)
        val hidden = Robolectric.buildActivity(HiddenStoresActivity::class.java).setup().get()
        val item = BasicItem(BasicItemInformation("i1"), store = StoreInformation("s1"))
        // Seeds one hidden store so the list has a row to remove.
        hidden.hiddenStoresViewModel.hiddenStores.value = listOf(item)
        shadowOf(Looper.getMainLooper()).idle()
        // The job may finish before invoke returns, so the loader and list are read when the list is cleared.
        var cleared: Pair<Int, Int>? = null
        // Records the loader's visibility and the item count at the first change only.
        hidden.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { if (cleared == null) cleared = hidden.binding.loadingView.visibility to hidden.adapter.items.size }
        })
        ActionDispatcher(16, hidden, item).invoke()
        // When the list is cleared, the loader is visible and the list is empty.
        assertEquals(View.VISIBLE to 0, cleared)
        await { backend.collection("hiddenStores").isEmpty() }
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        // Of the two saved cards, kind 17 deletes the one ending 4242, leaving the 1881 card.
        ActionDispatcher(17, options, SavedPaymentMethod("ADYEN", "**** 4242")).invoke()
        await { backend.collection("paymentMethods").size == 1 }
        assertEquals("**** 1881", backend.collection("paymentMethods")[0]["cardIdentifier"]!!.jsonPrimitive.content)
    }

    @Test fun `kinds 22 and 23 log out to the login screen and open an allergen link`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfileSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "settings").commitNow()
        val shown = mutableStateOf(true)
        // Kind 22 clears the shown state, tracks the logout, starts the login screen and finishes
        // the activity.
        ActionDispatcher(22, fragment, shown).invoke()
        assertFalse(shown.value)
        assertTrue("ACTION_LOG_OUT" in events())
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(268468224 or 67108864, login.flags)
        // The login intent marks that it comes from a logout.
        assertTrue(login.getBooleanExtra("fromLogout", false))
        assertTrue(activity.isFinishing)
        // With a null context the link handler starts nothing, which the final assertNull
        // confirms.
        ActionDispatcher(23, AllergenLinkHandler(null), URLSpan("https://example.com/a")).invoke()
        // With an activity, the handler opens the span's URL, passed as the url extra.
        ActionDispatcher(23, AllergenLinkHandler(activity), URLSpan("https://example.com/a")).invoke()
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test fun `the address kind tracks the warning, saves the address with it and goes back`() = withBackend { backend ->
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        // The address that kind 26 is expected to save.
        val fragment = XmlCheckoutAddressFragment().apply { userAddress = UserAddress(name = "Ann", city = "Aarhus") }
        activity.supportFragmentManager.beginTransaction().add(fragment, "address").commitNow()
        // Kind 26 with a warning code tracks the ignored warning, saves the address together with
        // that warning and finishes the activity.
        ActionDispatcher(26, fragment, "STREET_NOT_FOUND").invoke()
        assertTrue("ACTION_IGNORE_INPUT_WARNING" in events())
        assertTrue(activity.isFinishing)
        await { backend.collection("addresses").isNotEmpty() }
        assertEquals("STREET_NOT_FOUND", backend.collection("addresses")[0]["ignoredWarning"]!!.jsonPrimitive.content)
    }

    /**
     * The messages EventTrackingManager logged, in the order they were logged.
     */
    private fun events() = ShadowLog.getLogsForTag("EventTracking").map { it.msg }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms between tries, about ten
     * seconds in all, and then fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(1000) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        fail()
    }

    /**
     * Writes the seed JSON (orders, vouchers, used vouchers, a hidden store and two cards) to a
     * temp file and serves it through StubBackend. It points ApiClient's base URL at that backend,
     * passes the backend to the test, and use closes it afterwards.
     */
    private fun withBackend(test: (StubBackend) -> Unit) = StubBackend(File.createTempFile("backend", ".json").apply {
        writeText("""{"orders":[{"order_id":"o1","state":"REDEEMED","order_type":"MANUFACTURER","item_name":"Box","item_id":"42"}],"vouchers":[{"id":"v1"}],"usedVouchers":[{"id":"v0"}],
            "hiddenStores":[{"storeId":"s1"}],"paymentMethods":[{"paymentProvider":"ADYEN","cardIdentifier":"**** 4242"},{"paymentProvider":"ADYEN","cardIdentifier":"**** 1881"}]}""")
        // The seed file is deleted when the JVM exits.
        deleteOnExit()
    }).use { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl); test(it) }
}
