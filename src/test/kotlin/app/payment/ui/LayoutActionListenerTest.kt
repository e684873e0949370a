/*
 * Robolectric tests of layout-driven UI. They cover tag rows that switch to equal weights when
 * they overflow, descriptions clamped at five lines with an expand control, and a loyalty banner
 * and welcome dialog driven by stored user settings. They also cover bottom-container padding and
 * a delayed reveal on item screens, and LayoutActionListener showing an indicator when the last
 * line is ellipsized. The helpers host fragments in a bare FragmentActivity and then run the main
 * looper through idle, so the assertions see views that have been laid out and posted work that
 * has finished.
 */
package app.payment.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import loyalty.LoyaltyFragment
import managers.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tags.TagsFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class LayoutActionListenerTest {
    /**
     * Application context, used to initialise AppSettings, build intents, read strings and create
     * plain TextViews.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Set in the initializer so the property exists before any screen in these tests builds its
     * API client; the item-screen test later points it at a stub backend.
     */
    init { System.setProperty(api.ApiClient.BASE_URL_PROPERTY, "http://localhost/") } // the graph's client; no call is made

    /**
     * Both lookups add !! so a missing id fails the test right at the lookup instead of surfacing
     * later as a null.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Dialog.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Runs the main looper's due tasks and advances its clock by ms; the default 0 runs only what
     * is already due, while idle(1000) also lets tasks delayed up to one second run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds a fully set-up FragmentActivity, adds the fragment to the content frame with
     * commitNow so it is attached synchronously, then idles so layout and posted work finish
     * before the caller asserts.
     */
    private fun host(fragment: Fragment): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            idle()
        }

    /**
     * Stores the string resource ids as an integer list under "tags" in the fragment's arguments,
     * before the fragment is hosted; for example, tags(TagsFragment(), R.string.read_more) yields
     * a one-element list.
     */
    private fun tags(fragment: Fragment, vararg tags: Int) =
        fragment.apply { arguments = android.os.Bundle().apply { putIntegerArrayList("tags", arrayListOf(*tags.toTypedArray())) } }

    /**
     * Reads each child's LinearLayout weight in order: 1f on every child means the row shares its
     * width equally, and 0f leaves a child at its own size.
     */
    private fun weights(row: LinearLayout) = (0 until row.childCount).map { (row.getChildAt(it).layoutParams as LinearLayout.LayoutParams).weight }

    @Test
    fun tagRowIsRebuiltOnlyWhenItOverflows() {
        // Seven long loyalty strings, so that the row cannot fit the 360dp-wide screen set by
        // @Config.
        val long = intArrayOf(R.string.loyalty_welcome_title, R.string.loyalty_welcome_body, R.string.loyalty_welcome_footer, R.string.loyalty_banner, R.string.loyalty_card, R.string.loyalty_options, R.string.loyalty_card_progress)
        val selection = tags(SelectionFragment(), *long) as SelectionFragment
        host(selection)
        // The overflowing row is rebuilt so all seven tags get weight 1f.
        assertEquals(List(7) { 1f }, weights(selection.binding!!.tagContainer))
        val fits = tags(TagsFragment(), R.string.read_more) as TagsFragment
        host(fits)
        // A single short tag fits, so its weight stays at the default 0f.
        assertEquals(listOf(0f), weights(fits.binding.tagContainer))
    }

    @Test
    fun descriptionIsCutFromFiveLines() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Three and seven lines sit on either side of the five-line limit that the assertions
        // check.
        val short = DescriptionModuleView(activity).apply { setDescription("a\nb\nc") }
        val long = DescriptionModuleView(activity).apply { setDescription("1\n2\n3\n4\n5\n6\n7") }
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(short); addView(long) })
        idle()
        assertEquals(3, short.measuredLineCount)
        assertEquals(View.INVISIBLE, short.binding.expandIndicator.visibility)
        // The short text is only as tall as its three lines and is not padded out to five.
        assertEquals(3 * short.binding.descriptionText.lineHeight, short.binding.descriptionText.height)
        assertEquals(5, long.binding.descriptionText.maxLines)
        assertEquals(View.VISIBLE, long.binding.expandIndicator.visibility)
        // Expanding lifts the limit to Int.MAX_VALUE, so every line shows.
        long.binding.expandButton.performClick()
        assertEquals(Int.MAX_VALUE, long.binding.descriptionText.maxLines)
    }

    /**
     * Writes the user state that LoyaltyFragment reads. For example, stamps = 1 stores
     * {"mobileUserLoyaltyCard":{"stamps":1},"hasActiveOrders":false}, and null leaves the card out
     * entirely; commit writes synchronously before the fragment is hosted.
     */
    private fun user(stamps: Int?, activeOrders: Boolean = false, business: Boolean = false) {
        AppSettings.init(context)
        val card = stamps?.let { """"mobileUserLoyaltyCard":{"stamps":$it},""" }.orEmpty()
        AppSettings.appsettings.edit().putString("userInfo", """{$card"hasActiveOrders":$activeOrders}""").putString("currentUserId", "u1").commit()
        AppSettings.settings.edit().putBoolean("isBusinessMode", business).commit()
    }

    /**
     * Each call hosts a new LoyaltyFragment in a new activity, so every check reads the settings
     * as they stand at that moment.
     */
    private fun loyalty() = LoyaltyFragment().also { host(it) }.binding!!

    @Test
    fun loyaltyCardBannerAndWelcomeDialog() {
        user(1)
        val binding = loyalty()
        assertEquals(View.VISIBLE, binding.banner.cvLoyaltyBanner.visibility)
        assertEquals(View.VISIBLE, binding.bannerText.visibility)
        // The content's bottom padding is the options card's height minus 2 pixels.
        assertEquals(binding.card.additionalOptions.height - 2, binding.contentContainer.paddingBottom)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.loyalty_welcome_message), dialog.v<TextView>(R.id.loyalty_welcome_message).text)
        dialog.v<View>(R.id.loyalty_welcome_close).performClick()
        assertFalse(dialog.isShowing)
        // Forgets the dialogs shown so far, so the next check sees only a dialog opened by the
        // second hosting; none opens, because the welcome is shown once.
        ShadowDialog.reset()
        loyalty()
        assertNull(ShadowDialog.getLatestDialog())

        // With three stamps and active orders the banner stays visible, but its text is hidden.
        user(3, activeOrders = true)
        loyalty().let {
            assertEquals(View.VISIBLE, it.banner.cvLoyaltyBanner.visibility)
            assertEquals(View.GONE, it.bannerText.visibility)
        }
        // Business mode hides the banner, as does a user without a loyalty card.
        user(3, business = true)
        assertEquals(View.GONE, loyalty().banner.cvLoyaltyBanner.visibility)
        user(null)
        assertEquals(View.GONE, loyalty().banner.cvLoyaltyBanner.visibility)
    }

    @Test
    fun itemScreenPaddingSlideAndDescription() {
        // One item with a six-line description and three available, served as JSON by the stub
        // backend.
        val data = java.io.File.createTempFile("item", ".json").apply { deleteOnExit(); writeText("""{"items":[{"itemsAvailable":3,"information":{"itemId":"42","name":"Bag","description":"1\n2\n3\n4\n5\n6"}}]}""") }
        backend.StubBackend(data).use { backend ->
            System.setProperty(api.ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
            val intent = Intent(context, com.app.tgtg.activities.itemview.ItemViewActivity::class.java).putExtra("ITEM_ID", "42")
            androidx.test.core.app.ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
                var loaded = false // the item comes over HTTP: run the looper until it shows (at most about 10 s)
                // Each round sleeps 50 ms so the response can arrive off the main thread, then
                // idles so its result reaches the views; 200 rounds of 50 ms give the ten-second
                // ceiling.
                repeat(200) { if (!loaded) { Thread.sleep(50); idle(); scenario.onActivity { loaded = it.v<TextView>(R.id.items_left).text.isNotEmpty() } } }
                scenario.onActivity { activity ->
                    val container = activity.v<View>(R.id.bottom_container)
                    // The scroll view's bottom padding equals the bottom container's height.
                    assertEquals(container.height, activity.v<View>(R.id.item_view_scroll_view).paddingBottom)
                    // The container starts invisible and shows only after one second of looper
                    // time.
                    assertEquals(View.INVISIBLE, container.visibility)
                    assertEquals(5, activity.v<TextView>(R.id.description_text).maxLines)
                    assertEquals("3 left", activity.v<TextView>(R.id.items_left).text.toString())
                    idle(1000)
                    assertEquals(View.VISIBLE, container.visibility)
                }
            }
        }
    }

    /**
     * Sets hasExtraPadding on the view model after create but before start, resume and visible, so
     * the value is in place before the screen is shown and laid out.
     */
    private fun details(item: String, extraPadding: Boolean = false): ManufacturerItemDetailsActivity {
        val intent = Intent(context, ManufacturerItemDetailsActivity::class.java).putExtra("ITEM", item)
        val controller = Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, intent).create()
        controller.get().itemViewModel().hasExtraPadding = extraPadding
        return controller.start().resume().visible().get().also { idle() }
    }

    @Test
    fun manufacturerDetailsPaddingSlideAndFaq() {
        val faq = """{"information":{"name":"Box","manufacturerInformation":{"faqList":[{"question":"Q1","answer":"A1"},{"question":"Q2","answer":"A2"}]}}}"""
        val activity = details(faq, extraPadding = true)
        val container = activity.v<FrameLayout>(R.id.bottom_container)
        val scroll = activity.v<View>(R.id.item_view_scroll_view_mnu)
        // Extra padding adds 26dp converted to pixels; at density 2, for example, a 100 px
        // container gives 100 + 52 = 152.
        assertEquals(container.height + (26 * activity.resources.displayMetrics.density).toInt(), scroll.paddingBottom)
        assertEquals(2, activity.v<LinearLayout>(R.id.faq_list).childCount)
        // No view animation is attached to the container; it only switches from invisible to
        // visible after a second.
        assertNull(container.animation)
        assertEquals(View.INVISIBLE, container.visibility)
        idle(1000)
        assertEquals(View.VISIBLE, container.visibility)
        val plain = details("""{"information":{"name":"Box"}}""")
        // Without extra padding the padding equals the container height, and with no faqList no
        // FAQ rows are added.
        assertEquals(plain.v<View>(R.id.bottom_container).height, plain.v<View>(R.id.item_view_scroll_view_mnu).paddingBottom)
        assertEquals(0, plain.v<LinearLayout>(R.id.faq_list).childCount)
    }

    /** A layout whose last line has [cut] ellipsized characters: without native graphics, text is not measured. */
    private class CutLayout(private val cut: Int) : android.text.Layout("text", android.text.TextPaint(), 100, Alignment.ALIGN_NORMAL, 1f, 0f) {
        /**
         * Two lines, each 10 px tall, with no descent or padding, so TextView can use the layout
         * without native text measurement.
         */
        override fun getLineCount() = 2
        override fun getLineTop(line: Int) = line * 10
        override fun getLineDescent(line: Int) = 0
        override fun getLineStart(line: Int) = 0
        override fun getParagraphDirection(line: Int) = DIR_LEFT_TO_RIGHT
        override fun getLineContainsTab(line: Int) = false
        override fun getLineDirections(line: Int): Directions? = null
        override fun getTopPadding() = 0
        override fun getBottomPadding() = 0
        override fun getEllipsisStart(line: Int) = 0
        override fun getEllipsisCount(line: Int) = if (line == 1) cut else 0
    }

    @Test
    fun cutTextShowsItsIndicator() {
        val shown = listOf(3, 0).map { cut ->
            val text = TextView(context).also { org.robolectric.util.ReflectionHelpers.setField(it, "mLayout", CutLayout(cut)) }
            val indicator = TextView(context).apply { visibility = View.GONE }
            // The same TextView is passed as both of the first two arguments; onGlobalLayout is
            // called directly instead of waiting for a layout pass.
            LayoutActionListener(text, text, indicator, 8).onGlobalLayout()
            indicator.visibility
        }
        // A cut of 3 makes the indicator visible, and a cut of 0 leaves it GONE.
        assertEquals(listOf(View.VISIBLE, View.GONE), shown)
    }
}
