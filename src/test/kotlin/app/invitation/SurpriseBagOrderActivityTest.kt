/*
 * Launches SurpriseBagOrderActivity for order o1 against a StubBackend loaded from the shared
 * fixture file. It then calls SurpriseBagClickHandler with indexes 0, 1 and 2 and checks what each
 * one starts or changes. The backend URL is set as a system property while the field is
 * initialised, before the activity exists. idle polls the main looper until the view model has
 * finished loading.
 */
package app.invitation

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import backend.StubBackend
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.UiEvent
import web.WebViewActivity
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SurpriseBagOrderActivityTest {
    private val backend = StubBackend(File("stubs/backend/data.json")).also {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After fun stop() = backend.close()

    private fun idle(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    @Test
    fun screenClicksOpenRatingAndAllergensAndRunEvents() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Declares WebView support on the shadow package manager before the activity is launched.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val intent = Intent(context, SurpriseBagOrderActivity::class.java).putExtra("ORDERID", "o1")
        ActivityScenario.launch<SurpriseBagOrderActivity>(intent).use { it.onActivity { activity ->
            val vm = activity.surpriseBagViewModel()
            idle { vm.orderState.value != null && !vm.loading.value }
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(vm.invitationState.value) // o1 has no invitation: no line and no error toast
            assertNull(ShadowToast.getLatestToast())
            val shadowActivity = shadowOf(activity)

            SurpriseBagClickHandler(activity, 0)(4)
            // The rating screen opens after a delay: nothing has started at 349 ms, and one more
            // millisecond reaches 350 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(349))
            assertNull(shadowActivity.peekNextStartedActivityForResult())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            val rating = shadowActivity.nextStartedActivityForResult
            assertEquals(128, rating.requestCode)
            assertEquals(RatingActivity::class.java.name, rating.intent.component!!.className)
            // Rating 4 given to handler 0 arrives unchanged as the rating extra, under request
            // code 128.
            assertEquals(4, rating.intent.getIntExtra("rating", 0))

            SurpriseBagClickHandler(activity, 1)("https://example.com/allergens")
            assertEquals(WebViewActivity::class.java.name, shadowActivity.nextStartedActivity.component!!.className)
            SurpriseBagClickHandler(activity, 1)("no link")
            // Text that is not a link shows the invalid-link toast instead of opening a page.
            assertEquals(activity.getString(com.app.tgtg.R.string.allergies_link_invalid), ShadowToast.getTextOfLatestToast())

            val orders = backend.collection("orders")
            // Rewrites o1 in the backend as ACTIVE; the view model keeps its loaded REDEEMED copy
            // until it reloads.
            orders[0] = JsonObject(orders[0] + ("state" to JsonPrimitive("ACTIVE")))
            SurpriseBagClickHandler(activity, 2)(UiEvent(3))
            idle { true }
            // After event 3 the view model still reports the earlier REDEEMED state.
            assertEquals(OrderState.REDEEMED, vm.orderState.value!!.state)
            SurpriseBagClickHandler(activity, 2)(UiEvent(11))
            // After event 11 the backend's new ACTIVE state reaches the view model.
            idle { vm.orderState.value!!.state == OrderState.ACTIVE }
        } }
    }
}
