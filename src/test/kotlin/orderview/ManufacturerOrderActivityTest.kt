/*
 * Robolectric and Compose tests of ManufacturerOrderActivity against a StubBackend holding one
 * REDEEMED manufacturer order, o1. They cover the loading overlay, a launch without an order id,
 * screen tracking, the NPS form, the reload dialog and actions sheet, and passing on a child's
 * result. The backend's URL is set as a system property when the test instance is built, so every
 * launch reaches it. launch waits until the order's state text appears, and tracked events are
 * read back from the log under the EventTracking tag.
 */
package orderview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import backend.StubBackend
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ManufacturerOrderActivityTest {
    /**
     * An empty rule, because the activity sets its own Compose content and ActivityScenario
     * launches it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = StubBackend(File.createTempFile("orders", ".json").apply {
        writeText("""{"orders":[{"order_id":"o1","item_name":"Yoghurt box","state":"REDEEMED","order_type":"MANUFACTURER","payment_state":"CAPTURED"}]}""")
        deleteOnExit()
    }).also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    @After fun stop() = backend.close()

    /**
     * launch waits for the loaded order, while start returns as soon as the activity is launched.
     */
    private fun launch(vararg extras: Pair<String, String>) = start(*extras).also { waitFor("REDEEMED") }

    private fun start(vararg extras: Pair<String, String>): ActivityScenario<ManufacturerOrderActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ManufacturerOrderActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        // Launched for a result, so scenario.result can be read once the activity finishes.
        return ActivityScenario.launchActivityForResult(intent)
    }

    /**
     * Polls the semantics tree for up to ten seconds, because the order arrives over HTTP off the
     * main thread.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun events() = ShadowLog.getLogsForTag("EventTracking").map { it.msg }

    /**
     * Depth-first search through the classic view tree for the first TextView whose text matches
     * exactly; an EditText is also a TextView, so "" finds the empty comment field.
     */
    private fun view(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { view(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun orderLoadsAndShowsOverlayDuringReload() {
        val scenario = launch("ORDERID" to "o1")
        // Forces the loading flag on, so the indeterminate overlay shows while the order stays on
        // screen.
        scenario.onActivity { it.getOrderViewModel().loading.value = true }
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("REDEEMED").assertExists()
        scenario.close()
    }

    @Test
    fun withoutOrderIdShowsToastAndCloses() {
        // No ORDERID extra is given.
        val scenario = ActivityScenario.launch<ManufacturerOrderActivity>(Intent(ApplicationProvider.getApplicationContext(), ManufacturerOrderActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Order not found", ShadowToast.getTextOfLatestToast())
        assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
    }

    @Test
    fun screenEventGoesOutOnceWithTheOrdersState() {
        launch("ORDERID" to "o1")
        compose.waitForIdle()
        val screen = events().filter { it.startsWith("SCREEN_ORDER") }
        assertEquals(1, screen.size)
        // NOTIFICATION_ENABLED= is checked only as a substring, so its value is not asserted.
        listOf("STATE=REDEEMED", "ORDER_ID=o1", "ITEM_TYPE=MANUFACTURER", "PAYMENT_STATE=CAPTURED", "CANCELLING_ENTITY=null", "NOTIFICATION_ENABLED=")
            .forEach { assertTrue(screen[0], it in screen[0]) }
    }

    @Test
    fun npsSubmitSendsRatingAndTracksCloseAndSurvey() {
        val scenario = launch("ORDERID" to "o1")
        scenario.onActivity {
            // Taps the score 9, fills the comment and submits, all on the main thread inside
            // onActivity.
            view(it.window.decorView, "9")!!.performClick()
            (view(it.window.decorView, "") as EditText).setText("Tasty")
            view(it.window.decorView, "Send")!!.performClick()
        }
        // Waits until the server has stored the rating.
        compose.waitUntil(10_000) { backend.collection("orders")[0]["rating"] != null }
        val rating = backend.collection("orders")[0]["rating"]!!.jsonObject
        assertEquals("""{"score":9,"comment":"Tasty"}""", rating["nps_rating"].toString())
        // A quantity rating of 5 is sent although the test never enters one.
        assertEquals(JsonObject(mapOf("rating" to JsonPrimitive(5))), rating["quantity_rating"])
        // The close action is tracked before the survey screen; substringBefore keeps only each
        // event's name.
        assertEquals(listOf("ACTION_CLOSE_NPS", "SCREEN_NPS_SURVEY"), events().filter { "NPS" in it }.map { it.substringBefore(' ') })
        // Waits for the reload to finish before closing, then checks that the survey screen was
        // still tracked only once.
        compose.waitUntil(10_000) { var loaded = false; scenario.onActivity { loaded = !it.getOrderViewModel().loading.value }; loaded }
        compose.waitForIdle()
        scenario.close()
        assertEquals(1, events().count { it.startsWith("SCREEN_NPS_SURVEY") })
    }

    @Test
    fun leavingWithoutSubmittingTracksOnlyTheSurvey() {
        launch("ORDERID" to "o1").close()
        // Closing without submitting tracks the survey screen but no close action.
        assertEquals(listOf("SCREEN_NPS_SURVEY"), events().filter { "NPS" in it }.map { it.substringBefore(' ') })
    }

    @Test
    fun dialogConfirmReloadsAndSheetOpensAndCloses() {
        launch("ORDERID" to "o1")
        compose.onNodeWithText("Update order").performClick()
        compose.onNodeWithText("Fetch the latest status of this order?").assertExists()
        // Changes the order's state on the server before confirming, so the reload must show
        // COLLECTION_OFFERED.
        backend.collection("orders")[0] = JsonObject(backend.collection("orders")[0] + ("state" to JsonPrimitive("COLLECTION_OFFERED")))
        compose.onNodeWithText("Update").performClick()
        waitFor("COLLECTION_OFFERED")
        compose.onNodeWithText("Fetch the latest status of this order?").assertDoesNotExist()
        compose.onNodeWithText("Order actions").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // Cancel closes the actions sheet.
        compose.onNodeWithText("Cancel").assertDoesNotExist()
    }

    @Test
    fun childResult1002IsPassedOnAndCloses() {
        val scenario = start("ORDERID" to "o1")
        scenario.onActivity {
            val child = Intent(it, ManufacturerOrderActivity::class.java)
            it.startActivityForResult(child, 1000)
            // The child's result 1002 for request code 1000 is delivered back to the activity.
            shadowOf(it).receiveResult(child, 1002, null)
        }
        // The activity finishes with the same result code.
        assertEquals(1002, scenario.result.resultCode)
    }
}
