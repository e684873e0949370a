package X4

import Lc.SerialBuilder
import Pc.EnumSerializerHolder
import Y5.PostPurchaseAction
import Y6.CancelPaymentDialog
import Z6.HapticData
import Z6.HapticEvent
import android.content.Context
import android.os.Looper
import android.os.Vibrator
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import api.ApiClient
import backend.StubBackend
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.FlashSalesItem
import com.app.tgtg.model.remote.torlania.SpecialReward
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import com.app.tgtg.model.remote.voucher.CurrencyBasedVoucher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import l6.StorePreviewFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import p6.StoreRepository
import z5.BrowseMapFragment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private enum class Size { SMALL, LARGE }

    @Test fun `kinds 27, 28 and above build list, enum and object descriptors`() {
        val list = SerialBuilder("names", String.serializer() as kotlinx.serialization.KSerializer<Any?>)
        assertEquals(StructureKind.LIST, list.descriptor.kind)
        assertEquals("kotlin.String", list.descriptor.getElementDescriptor(0).serialName)
        assertEquals("""["a","b"]""", Json.encodeToString(list, listOf("a", "b")))

        val enum = EnumSerializerHolder("Size", Size.entries.toTypedArray())
        assertEquals(SerialKind.ENUM, enum.descriptor.kind)
        assertEquals(listOf("SMALL", "LARGE"), (0 until enum.descriptor.elementsCount).map(enum.descriptor::getElementName))
        assertEquals(Size.LARGE, Json.decodeFromString(enum, "\"LARGE\""))
        val set = ActionDispatcher(29, "Set", enum).invoke() as SerialDescriptor
        assertSame(set, EnumSerializerHolder("Size", Size.entries.toTypedArray(), set).descriptor)
        assertEquals(0, (ActionDispatcher(28, EnumSerializerHolder("None", emptyArray()), "None").invoke() as SerialDescriptor).elementsCount)

        val annotation = Deprecated("x")
        val obj = ActionDispatcher(-1, "Obj", EnumSerializerHolder("E", emptyArray(), null, listOf(annotation))).invoke() as SerialDescriptor
        assertEquals(StructureKind.OBJECT, obj.kind)
        assertEquals(listOf(annotation), obj.annotations)
    }

    @Test fun `kind 25 runs the callback then vibrates an odd waveform within bounds`() {
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        var triggered = 0
        assertNull(ActionDispatcher(25, HapticEvent({ triggered++ }, null), vibrator).invoke())
        assertEquals(1, triggered)
        assertFalse(shadowOf(vibrator).isVibrating)

        assertEquals(Unit, ActionDispatcher(25, HapticEvent({ triggered++ }, HapticData(4, 200, 150)), vibrator).invoke())
        assertEquals(2, triggered)
        assertArrayEquals(LongArray(5) { 10 }, shadowOf(vibrator).pattern)
        ActionDispatcher(25, HapticEvent(null, HapticData(1, 0, 0)), vibrator).invoke()
        assertArrayEquals(longArrayOf(1000), shadowOf(vibrator).pattern)
    }

    @Test fun `kinds 8, 12, 18, 20, 21 and 1 set the state and hand on their payloads`() {
        val state = mutableStateOf(false)
        var seen: Any? = null
        ActionDispatcher(8, { seen = state.value }, state).invoke()
        assertEquals(true, seen)
        val loading = mutableStateOf(false)
        ActionDispatcher(12, CoroutineScope(Dispatchers.Unconfined), loading).invoke()
        assertTrue(loading.value)
        val reward = SpecialReward("r1", "s1", "ACTIVE", "Coffee", "2027-01-01", storeName = "Cafe", storeAddress = "Main St", termsUrl = "")
        for ((kind, payload, expected) in listOf(
            Triple(20, CountryBasedVoucher("c1"), "c1"), Triple(21, CurrencyBasedVoucher("u1"), "u1"),
            Triple(1, FlashSalesItem("f1"), null), Triple(18, reward, null),
        )) {
            ActionDispatcher(kind, { it: Any? -> seen = it }, payload).invoke()
            assertEquals(expected ?: payload, seen)
        }
    }

    @Test fun `kind 7 previews a store of several items or opens one item`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BrowseMapFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        fun item(id: String) = BasicItem(BasicItemInformation(id), store = StoreInformation("s1"))
        ActionDispatcher(7, listOf(item("i1"), item("i2")), fragment).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.supportFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewFragment
        assertEquals("s1", preview.requireArguments().getString("storeId"))
        ActionDispatcher(7, listOf(item("i3")), fragment).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, started.component!!.className)
        assertEquals("i3", started.getStringExtra("ITEM_ID"))
    }

    @Test fun `kinds 13 and 14 hand the action to the post-purchase screen and the bucket to the store`() {
        val activity = Robolectric.buildActivity(PostPurchaseActivity::class.java).setup().get()
        ActionDispatcher(13, activity, PostPurchaseAction.DONE).invoke()
        assertTrue(activity.isFinishing)
        val repository = StoreRepository()
        val bucket = Json.decodeFromString(DiscoverBucket.serializer(), """{"bucketType":"STORE","displayType":"STORES"}""")
        ActionDispatcher(14, repository, StoreBucket(bucket)).invoke()
        assertSame(bucket, repository.shownBucket.value)
    }

    @Test fun `kind 24 closes the donation screen after 500 ms, tracks the cancel and dismisses`() {
        val data = File.createTempFile("backend", ".json").apply { writeText("{}"); deleteOnExit() }
        StubBackend(data).use { backend ->
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
            ActivityScenario.launch(DonationActivity::class.java).onActivity { activity ->
                val dialog = CancelPaymentDialog().apply { arguments = bundleOf("orderId" to "o1") }
                dialog.showNow(activity.supportFragmentManager, "cancel")
                ActionDispatcher(24, dialog, "o1").invoke()
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(dialog.isAdded)
                assertTrue(ShadowLog.getLogsForTag("EventTracking").any { it.msg == "ACTION_CANCEL_THIRDPARTY_PAYMENT {ORDER_ID=o1}" })
                assertFalse(activity.isFinishing)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                assertTrue(activity.isFinishing)
            }
        }
    }
}
