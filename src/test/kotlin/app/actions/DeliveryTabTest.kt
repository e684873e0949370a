/*
 * Drives the delivery tab, a ManufacturerFragment, inside a launched MainActivity under
 * Robolectric, with ApiClient pointed at a StubBackend read from the delivery data file. The tab
 * helper sets the base URL property before launch and can seed rateable orders into the
 * "usersettings" preferences. It then uses until to wait for the first ITEM row. Most assertions
 * compare rows, which flattens the adapter's items into type and item id pairs. After each test
 * the activity and backend are closed and the main looper is drained.
 */
package app.actions

import android.graphics.Paint
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import app.paging.PagingItemType
import backend.StubBackend
import cards.StoreItemBinder
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.Brand
import com.app.tgtg.model.remote.item.response.ManufacturerItemProperties
import com.app.tgtg.model.remote.item.response.Picture
import com.app.tgtg.model.remote.item.response.Price
import com.app.tgtg.model.remote.item.response.CategoryCard
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrder
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import databinding.ItemCardBinding
import managers.AppSettings
import nps.NpsItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DeliveryTabTest {
    private val backend = StubBackend(File("src/test/resources/delivery/data.json"))
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        backend.close()
        // Run what closing posted: a dropped Compose dispatch would stall later Compose tests.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [check] passes (at most about 10 s), for the tab's calls to the stand-in; a last failing check throws. */
    private fun <T> until(check: () -> T): T {
        // Each of the 200 rounds runs check and returns its value on the first success. Otherwise
        // it sleeps 50 ms and drains the main looper so results posted from network calls get
        // delivered; 200 × 50 ms gives the 10 s bound.
        repeat(200) { runCatching(check).onSuccess { return it }; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // This last attempt runs outside runCatching, so its assertion error becomes the test's
        // failure.
        return check()
    }

    private fun tab(orders: List<ManufacturerRateableOrder>? = null): ManufacturerFragment {
        // Set before the activity launches so that the tab's client reaches this backend.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        val prefs = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("usersettings", 0)
        // Orders are stored as ManufacturerRateableOrderList JSON under the key that the rating
        // test reads back later. commit writes them synchronously, before the launch reads them.
        orders?.let { prefs.edit().putString("null_mnuRatableOrders", ManufacturerRateableOrderList(it).toJson()).commit() }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        var tab: ManufacturerFragment? = null
        // single() also asserts that the activity hosts exactly one fragment.
        scenario!!.onActivity { tab = it.supportFragmentManager.fragments.single() as ManufacturerFragment }
        // At least one ITEM row means the first page has arrived.
        until { assertTrue(rows(tab!!).any { it.first == PagingItemType.ITEM }) }
        return tab!!
    }

    /**
     * Rows whose data is not a ManufacturerItem, such as the extra and category rows, get a null
     * id.
     */
    private fun rows(tab: ManufacturerFragment) = tab.pagingManufacturerAdapter.items!!.map { it.type to (it.data as? com.app.tgtg.model.remote.item.response.ManufacturerItem)?.information?.itemId }

    @Test
    fun itemsAreListedAvailableFirstWithExtraRows() {
        val tab = tab()
        // Extra row 1 leads, the first item is m1, extra rows 2 and 3 follow it, and then m2 and
        // m3 come last.
        assertEquals(
            listOf(PagingItemType.ITEM_EXTRA_1 to null, PagingItemType.ITEM to "m1", PagingItemType.ITEM_EXTRA_2 to null,
                PagingItemType.ITEM_EXTRA_3 to null, PagingItemType.ITEM to "m2", PagingItemType.ITEM to "m3"),
            rows(tab)
        )
        // The three items fit in one page, so the view model already reports the last page.
        assertTrue(tab.viewModel().isLastPage)
        assertEquals(View.GONE, tab.binding!!.emptyText.visibility)
    }

    @Test
    fun itemCardShowsItsItemAndOpensIt() {
        val tab = tab()
        val list = tab.binding!!.recyclerView
        // Only item holders are kept; extra rows use other holder types.
        val holders = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ManufacturerItemViewHolder>()
        val available = holders.first().binding
        assertEquals("Estimated delivery: 2-4 days", available.tvStatus.text)
        assertEquals("€39.00", available.tvValue.text)
        // The value is drawn struck through.
        assertTrue(available.tvValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // The available card shows full alpha, while the last card, which is closed today, is
        // dimmed to 0.4.
        assertEquals(1f, available.tvStatus.alpha)
        assertTrue(available.root.contentDescription.startsWith("Organic Snacks Box... Vegan, Bestseller"))
        assertEquals("Closed today", holders.last().binding.tvStatus.text)
        assertEquals(0.4f, holders.last().binding.tvStatus.alpha)
        // Recycled: shown again after no item, its value shown after none, and the last item's logo gone for a brand without one.
        holders.first().run { bind(null); bind(tab.pagingManufacturerAdapter.items!![5]); available.ivBrandLogo.visibility = View.VISIBLE; bind(tab.pagingManufacturerAdapter.items!![1]) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(available.cvStore, available.tvValue, available.ivBrandLogo).map { it.visibility })
        available.cvStore.performClick()
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        // The click starts an activity whose ITEM extra carries the item as JSON, including its
        // id.
        assertTrue(started.getStringExtra("ITEM")!!.contains("\"itemId\":\"m1\""))
    }

    @Test
    fun filterIsClearedAndOfflineOffersRetry() {
        val items = backend.collection("manufacturerItems")
        // The 20 extra items raise the total to 23, more than one page, so scrolling has a second
        // page to fetch.
        repeat(20) { items += Json.parseToJsonElement("""{"information":{"itemId":"x$it","name":"Extra $it","coverPicture":{}},"itemState":"AVAILABLE"}""").jsonObject }
        val tab = tab()
        // The ids on the first page are kept so the later checks can confirm that clearing a
        // filter restores this exact list.
        val firstPage = rows(tab).mapNotNull { it.second }
        // No item is in category c9, so the list comes back empty and the empty text explains it.
        tab.onCategoryClicked(CategoryCard("c9", "Tea"))
        until { assertEquals("No products to deliver right now", tab.binding!!.emptyText.text) }
        tab.binding!!.clearFilter.performClick()
        until { assertEquals(firstPage, rows(tab).mapNotNull { it.second }) }
        // Clearing the filter also blanks the empty text.
        assertEquals("", tab.binding!!.emptyText.text)
        tab.onCategoryClicked(CategoryCard("c2", "Coffee"))
        // Only m2 belongs to the Coffee category.
        until { assertEquals(listOf("m2"), rows(tab).mapNotNull { it.second }) }
        tab.binding!!.clearFilter.performClick()
        until { assertEquals(firstPage, rows(tab).mapNotNull { it.second }) }
        tab.binding!!.recyclerView.scrollBy(0, 100_000) // the next page comes from the unfiltered answer
        // 3 original items plus 20 added ones appear once the next page has loaded.
        until { assertEquals(23, rows(tab).count { it.first == PagingItemType.ITEM }) }
        // With the backend closed, the next category request fails, and the tab shows the offline
        // text together with a retry button.
        backend.close()
        tab.onCategoryClicked(CategoryCard("c1", "Snacks"))
        until { assertEquals("You are offline", tab.binding!!.emptyText.text) }
        assertEquals(View.VISIBLE, tab.binding!!.emptyText.visibility)
        assertEquals(View.VISIBLE, tab.binding!!.retryButton.visibility)
    }

    @Test
    fun ratingRowAnswersAndClosesOrders() {
        // Two seeded orders put a rating row, ITEM_EXTRA_4, at the top of the list.
        val tab = tab(listOf(ManufacturerRateableOrder("o1", "Snacks"), ManufacturerRateableOrder("o2", "Tea")))
        val adapter = tab.pagingManufacturerAdapter
        assertEquals(PagingItemType.ITEM_EXTRA_4, adapter.items!!.first().type)
        // Answering the second rating item marks it answered in the adapter's copy of the list.
        adapter.ratingCallback!!.onItemClick(tab.npsItems[1], 1)
        assertTrue(adapter.ratingItems!![1].answered)
        adapter.ratingCallback!!.onIndexChanged(0)
        // After the index change, the stored order list holds only o2, so one order was dropped
        // from preferences.
        assertEquals(listOf("o2"), ManufacturerRateableOrderList.fromJson(AppSettings.usersettings.getString("null_mnuRatableOrders", null)!!)!!.manufacturerRatableOrderList!!.map { it.orderId })
        // A new callback over the same item list removes position 0, which empties the tab's
        // npsItems.
        NpsItemCallback(tab, (adapter.ratingCallback as NpsItemCallback).items as ArrayList<Any?>, 0).onItemRemoved(0)
        assertTrue(tab.npsItems.isEmpty())
        adapter.ratingCallback!!.onIndexChanged(0)
        // With no rating items left, the next index change removes the rating row; the rows are
        // printed as the failure message.
        assertTrue(rows(tab).toString(), adapter.items!!.none { it.type == PagingItemType.ITEM_EXTRA_4 })
        // Closing needs neither an order list nor the adapter's rating list.
        tab.npsItems += NpsItem("o3", "Jam", "", false, 96)
        adapter.ratingItems = null
        NpsItemCallback(tab, null, 0).onItemRemoved(0)
        // Callbacks at index 0 and index 1 over a one-item list both finish without throwing.
        NpsItemCallback(tab, null, 1).onItemRemoved(0)
    }

    @Test
    fun categoryCardsBindAndAreTrackedOnce() {
        val tab = tab()
        // Adapter position 0 of the main list is itself a nested RecyclerView that holds the
        // category cards.
        val cards = tab.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as androidx.recyclerview.widget.RecyclerView
        val narrow = cards.findViewHolderForAdapterPosition(1) as CategoryCardViewHolder
        assertEquals("Coffee", narrow.binding.title.text)
        // The Coffee card at position 1 shows no icon.
        assertEquals(View.GONE, narrow.binding.categoryIconIv.visibility)
        assertEquals(setOf("c1", "c2"), tab.trackedCards.keys.map { it.cardId }.toSet())
        cards.scrollBy(1, 0)
        // Both visible cards are tracked when bound, and scrolling one pixel adds no second entry
        // for either card.
        assertEquals(2, tab.trackedCards.size)
        // Clicking a card applies its category as a filter, and that makes the clear-filter
        // control visible.
        narrow.binding.button.performClick()
        until { assertEquals(View.VISIBLE, tab.binding!!.clearFilter.visibility) }
    }

    @Test
    fun itemCardsBindBothSlots() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The binding is inflated with a parent but not attached to it, so the card is bound
        // outside any list.
        val binding = ItemCardBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val soldOut = BaseItemMnuV2("i2", itemName = null, availableStock = 0)
        // Slot 0 gets a sold-out item with no name, and slot 1 gets nothing.
        StoreItemBinder(false, soldOut, null, binding, null).run { bind(0, soldOut); bind(1, null) }
        assertEquals("Hidden item", binding.firstItem.tvItemName.text)
        assertEquals(0.4f, binding.firstItem.tvItemName.alpha)
        assertEquals(View.GONE, binding.firstItem.tvItemValue.visibility)
        // A missing name shows "Hidden item", zero stock dims the name and hides the value, and an
        // empty second slot turns INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, binding.secondItem.root.visibility)
        // Rebound: a value shows again, and a brand without a logo hides the last item's logo.
        val logo = BaseItemMnuV2("i3", manufacturerItemProperties = ManufacturerItemProperties(Brand("A", Picture("file:///logo.png"))))
        val noLogo = BaseItemMnuV2("i4", itemValue = Price(minorUnits = 900), manufacturerItemProperties = ManufacturerItemProperties(Brand("B")))
        // Slot 0 is rebound from a brand with a logo to a priced item whose brand has none, so
        // neither visibility can carry over.
        StoreItemBinder(true, logo, null, binding, null).run { bind(0, logo); bind(0, noLogo) }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(binding.firstItem.tvItemValue, binding.firstItem.ivBrandLogo).map { it.visibility })
    }

    @Test
    fun insetsPadHeaderAndList() {
        val tab = tab()
        (tab.requireActivity() as MainActivity).insetsFlow.value = Insets.of(0, 30, 0, 20)
        until { assertEquals(30, tab.binding!!.headerContainer.paddingTop) }
        // The bottom padding is the navigation bar height plus the 20 px inset.
        assertEquals((tab.requireActivity() as MainActivity).bottomNavigationHeight(true) + 20, tab.binding!!.recyclerView.paddingBottom)
    }
}
