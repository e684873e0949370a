/*
 * Drives the special rewards screen against a stub backend fed with a temporary JSON file of three
 * rewards. Reward a is active and due in 3 days; b is active, due in 40 days and has a details
 * text; c expired 5 days ago. Each test launches through start(), which sets the backend URL
 * property and then polls with settle() until an expected text appears. The checks that follow are
 * Compose node lookups, the view model's state, or the backend's stored state. @After closes the
 * scenario, when one was launched, and the backend.
 */
package torlania

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.SeekBar
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import backend.StubBackend
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderSwiper
import com.app.tgtg.activities.tabmepage.settings.specialrewards.SpecialRewardsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import utils.DateFormatter
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SpecialRewardsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Gives the date n whole days of 24 h from now as yyyy-MM-dd in the US locale; a negative n
     * gives a past date, so day(-5) is five days ago.
     */
    private fun day(n: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + n * 86_400_000L))
    /**
     * The extra text is spliced in just before the closing brace, so it must begin with a comma,
     * as reward b's details field does.
     */
    private fun reward(id: String, status: String, due: Int, extra: String = "") =
        """{"reward_id":"$id","store_id":"s$id","status":"$status","reward_description":"Reward $id","expiration_date":"${day(due)}",
            "store_name":"Store $id","store_address":"Street $id","terms_url":""$extra}"""

    /**
     * JUnit creates a new instance for each test, so every test gets its own file and its own
     * backend state.
     */
    private val data = File.createTempFile("rewards", ".json").apply {
        writeText("""{"rewards":[${reward("a", "ACTIVE", 3)},${reward("b", "ACTIVE", 40, ""","reward_details_text":"Details b"""")},
            ${reward("c", "EXPIRED", -5)}]}""")
        deleteOnExit()
    }
    private val backend = StubBackend(data)
    // android.text.format.DateUtils reads Robolectric's clock, the app's own code the real one
    init { SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) }
    private lateinit var scenario: ActivityScenario<SpecialRewardsActivity>

    /**
     * The guard covers tests that never call start(), such as
     * expiringSoonMeansOneToSevenDaysAhead.
     */
    @After fun stop() { if (::scenario.isInitialized) scenario.close(); backend.close() }

    /**
     * The default "Reward a" is the first active reward's title, so start returns once the list
     * has loaded. settle does not fail on a timeout; the assertions that follow do.
     */
    private fun start(baseUrl: String = backend.baseUrl, shown: String = "Reward a") {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl)
        scenario = ActivityScenario.launch(SpecialRewardsActivity::class.java)
        settle { shows(shown) }
    }

    /** Runs the main looper and the Compose clock until [done] holds (at most about 10 s): the screen's calls go over HTTP. */
    private fun settle(done: () -> Boolean) {
        // Each round advances the looper and the Compose clock 60 ms each, then checks done, then
        // sleeps 50 ms of real time so the HTTP threads can progress. That is 200 rounds, at most
        // about 10 s of sleeping, and it returns at the first round where done holds.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); compose.mainClock.advanceTimeBy(60); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Any number of matches counts, unlike onNodeWithText, which needs exactly one node.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Expected texts are built from the same string resources and format arguments that the screen
     * uses.
     */
    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id, *args)

    @Test
    fun listShowsEachRewardWithItsDateLine() {
        start()
        compose.onNodeWithText("Reward a").assertExists()
        // Reward a is due in 3 days, so it gets the expiring-soon line; b, due in 40 days, gets
        // the valid-until line with its date; the expired c stays out of the main list.
        compose.onNodeWithText(text(R.string.special_rewards_expiring_soon)).assertExists()
        compose.onNodeWithText(text(R.string.special_rewards_valid_until, DateFormatter.formatDate(day(40)))).assertExists()
        compose.onNodeWithText("Reward c").assertDoesNotExist()
    }

    @Test
    fun failedLoadShowsTheErrorAndLeavesLoadingOff() {
        // Closing the backend first makes the screen's load fail, so start waits for the error
        // title instead of "Reward a".
        backend.close()
        start(backend.baseUrl, text(R.string.error_title))
        compose.onNodeWithText(text(R.string.error_title)).assertExists()
        compose.onNodeWithText(text(R.string.error_subtitle)).assertExists()
        scenario.onActivity { assertFalse(it.viewModel.isLoading.value) }
    }

    @Test
    fun usedAndExpiredListOpensAndGoesBack() {
        start()
        // The used-and-expired list is where reward c appears, with its expired-date line for
        // day(-5).
        compose.onNodeWithText(text(R.string.special_rewards_used_and_expired)).performClick()
        val expired = text(R.string.special_rewards_expired_date, DateFormatter.formatDate(day(-5)))
        settle { shows(expired) }
        compose.onNodeWithText(expired).assertExists()
        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        settle { shows("Reward a") }
        compose.onNodeWithText("Reward a").assertExists()
    }

    @Test
    fun selectingShowsTheSheetAndItsTermsLink() {
        start()
        compose.onNodeWithText("Reward b").performClick()
        settle { shows("Store b") }
        scenario.onActivity { assertEquals("b", it.viewModel.selectedReward.id) }
        listOf("Store b", "Street b", "Details b", text(R.string.special_rewards_cta_redeem)).forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText(text(R.string.special_rewards_terms)).performTouchInput { click(centerLeft) }
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // The peek waits without consuming the recorded intent; nextStartedActivity then takes it.
        settle { app.peekNextStartedActivity() != null }
        val opened = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link goes to the terms_url string resource, not to the reward's empty terms_url
        // field.
        assertEquals(text(R.string.terms_url), opened.dataString)
    }

    @Test
    fun slidingPastNinetyFiveRedeems() {
        start()
        compose.onNodeWithText("Reward a").performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.redeemer) != null }
        val slider = ShadowDialog.getLatestDialog().findViewById<OrderSwiper>(R.id.redeemer)
        // The listener is taken from Robolectric's shadow, because setting progress in code does
        // not call onStopTrackingTouch, so the test calls it itself.
        val listener = shadowOf(slider as SeekBar).onSeekBarChangeListener
        slider.progress = 50
        listener.onStopTrackingTouch(slider)
        // Releasing at 50 puts the slider back to 0 and redeems nothing; releasing at 96 then
        // redeems.
        assertEquals(0, slider.progress)
        slider.progress = 96
        listener.onStopTrackingTouch(slider)
        // After redeeming, the screen shows reward a's expiration line for day(3).
        val pickUpBy = text(R.string.special_rewards_expiration_date, DateFormatter.formatDate(day(3)))
        settle { shows(pickUpBy) }
        // Reward a is first in the data file, so it is index 0. The JSON value's text keeps its
        // quotes, hence the trim.
        assertEquals("REDEEMED", backend.state["rewards"]!![0]["status"].toString().trim('"'))
        compose.onNodeWithText(pickUpBy).assertExists()
    }

    @Test
    fun backLeavesTheScreen() {
        start()
        compose.onNodeWithContentDescription(text(R.string.back)).performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun expiringSoonMeansOneToSevenDaysAhead() {
        // Today (0) and yesterday (-1) are false, 1 and 7 days ahead are true, and 8 is false, so
        // the window is 1 to 7 days ahead.
        assertEquals(listOf(false, true, true, false, false), listOf(0, 1, 7, 8, -1).map { TorlaNiaViewModel.isExpiringSoon(day(it)) })
    }
}
