/*
 * Tests DiscoverRepository against a StubBackend that serves a temporary JSON document of items,
 * manufacturer items, hidden stores and buckets. They check how server buckets become the discover
 * list under different stored settings, when results are cached or refetched, how failures are
 * reported, how favourites sync, and what the plain endpoint calls return. setUp seeds AppSettings
 * with a user and a saved location, and a test may add more prefs before its first fetch. Tests
 * change the backend's collections between calls, so an unchanged, identical result shows that the
 * repository answered from its cache instead of the server.
 */
package discover

import api.ApiClient
import api.ApiException
import backend.StubBackend
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucketsResult
import com.app.tgtg.activities.tabdiscover.model.buckets.UserReferralBucket
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import managers.AppSettings
import managers.LocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import params.BucketRequestParams
import tracking.EventTrackingManager
import utils.ExperimentManager
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class DiscoverRepositoryTest {

    /**
     * Builds a bucket JSON object; b("ITEM", "FAVORITES") gives
     * {"bucketType":"ITEM","displayType":"FAVORITES"}, and any extra text is appended raw, so it
     * must start with a comma.
     */
    private fun b(type: String, display: String, extra: String = "") = """{"bucketType":"$type","displayType":"$display"$extra}"""
    /**
     * Builds an item JSON object the same way, with more appended after itemId.
     */
    private fun i(id: String, more: String = "") = """{"information":{"itemId":"$id"$more}}"""

    /**
     * Three items across stores s1 and s2, with only i1 a favourite; RECOMMENDATIONS holds i2, i3,
     * i2 so that duplicates can be tested; twenty server buckets of several types follow.
     */
    private val data = File.createTempFile("backend", ".json").apply {
        writeText(
            """{"items":[{"information":{"itemId":"i1"},"store":{"storeId":"s1"},"favorite":true},{"information":{"itemId":"i2"},"store":{"storeId":"s1"}},
            {"information":{"itemId":"i3"},"store":{"storeId":"s2"}}],
            "manufacturerItems":[${i("m1", ",\"name\":\"Apple box\"")},${i("m2", ",\"name\":\"Bread bag\"")}],
            "hiddenStores":[{"storeId":"h1","code":"OPEN1"}],
            "buckets":[${b("ITEM", "RECOMMENDATIONS", ",\"items\":[${i("i2")},${i("i3")},${i("i2")}]")},${b("ITEM", "FAVORITES")},
            ${b("ITEM", "MANUFACTURER")},${b("ITEM", "FLASH_SALES")},${b("HEADER", "SOLD_OUT")},${b("HEADER", "ALMOST_SOLD_OUT")},
            ${b("HEADER", "NOT_LIVE_HERE")},${b("HEADER", "NOTHING_NEARBY")},${b("HEADER", "OTHER")},${b("STORE", "STORES")},
            ${b("ACTION", "USER_REFERRAL")},${b("ACTION", "STORE_REFERRAL")},${b("ACTION", "DELIVERY_TAB")},
            ${b("ACTION", "CAROUSEL", ",\"actions\":[${b("ACTION", "JOB_APPLICATION")},${b("ACTION", "OTHER")}]")},
            ${b("ACTION", "JOB_APPLICATION")},${b("ACTION", "RATE_ORDER", ",\"ratingOrder\":{\"orderId\":\"o1\"}")},
            ${b("ACTION", "RATE_ORDER", ",\"ratingOrder\":{\"orderId\":\"o2\"}")},${b("ACTION", "DYNAMIC_PRICE")},
            ${b("ACTION", "DONATION", ",\"donation\":{\"charity\":\"c\"}")},${b("ACTION", "DONATION")}]}"""
        )
        deleteOnExit()
    }
    /**
     * Created with each test instance and closed in stop, so no test sees another's changes to the
     * collections.
     */
    private val backend = StubBackend(data)
    private lateinit var repo: DiscoverRepository
    /**
     * Uses the same coordinates as the saved latitude and longitude written in setUp.
     */
    private val here = BucketRequestParams(BucketRequestParams.Coordinates(55.6, 12.5, false), null, 5, "SHOW_ALL")

    @Before fun setUp() {
        AppSettings.init(RuntimeEnvironment.getApplication())
        // The saved location is needed: clearing the latitude makes a fetch return an error.
        prefs("userInfo" to """{"userId":"u1","email":"a@b.c"}""", "savedLatitude" to "55.6", "savedLongitude" to "12.5")
        repo = DiscoverRepository(
            RuntimeEnvironment.getApplication(), ApiClient.create(backend.baseUrl), UserRepository(), LocationManager(),
            FavoritesRepository(), EventTrackingManager(), ExperimentManager(),
        )
    }

    @After fun stop() = backend.close()

    /**
     * Long values go through putLong; everything else is stored as a String, and a null removes
     * the key under SharedPreferences rules.
     */
    private fun prefs(vararg values: Pair<String, Any?>) = AppSettings.appsettings.edit().apply {
        values.forEach { (k, v) -> if (v is Long) putLong(k, v) else putString(k, v as String?) }
    }.apply()

    /**
     * Returns the repository's pair: first is the bucket result, and second is non-null when the
     * fetch failed.
     */
    private fun fetch(force: Boolean = false) = runBlocking { repo.fetchBuckets(force, here, null) }
    /**
     * Server buckets appear by their displayType, and locally built buckets by their class name.
     */
    private fun names(result: DiscoverBucketsResult?) =
        result!!.buckets.map { (it as? DiscoverBucket)?.displayType ?: it::class.simpleName }
    /**
     * Manufacturer items off, a store referral URL set and job applications on; the share-by date
     * is three days plus 60 seconds ahead, so the elapsed test time cannot drop the count below 3.
     */
    private val settingsA = """{"showManufacturerItems":false,"storeReferralUrl":"https://x","jobApplicationEnabled":true,
        "mobileUserReferral":{"userReferralShareByDateUtc":"${Instant.now().plus(3, ChronoUnit.DAYS).plusSeconds(60)}"}}"""

    @Test
    fun fetchBucketsBuildsTheListFromTheServersBuckets() {
        // Order o1 is marked as dismissed, so only o2's rating card should remain; the experiment
        // flag turns on event tracking.
        prefs("userSettings" to settingsA, "_orderratingdismissed" to "o1,o7", "experiment_APP_CM_FACEBOOK_EVENTS" to "on")
        val result = fetch().first
        // The twenty buckets become fifteen here. MANUFACTURER, HEADER OTHER, DELIVERY_TAB, the o1
        // rating card and the DONATION without a donation drop out; SOLD_OUT and ALMOST_SOLD_OUT
        // both become SoldOutHeaderBucket; the carousel and the standalone JOB_APPLICATION both
        // become CarouselBucket.
        assertEquals(
            listOf("RECOMMENDATIONS", "FAVORITES", "BucketItemHolder", "SoldOutHeaderBucket", "SoldOutHeaderBucket",
                "NotLiveHereBucket", "NothingNearbyBucket", "StoreBucket", "UserReferralBucket", "StoreReferralBucket",
                "CarouselBucket", "CarouselBucket", "RateOrderBucket", "DynamicPriceBucket", "DonationBucket"),
            names(result),
        )
        // Three days plus 60 seconds counts as 3 days.
        assertEquals(3, (result!!.buckets[8] as UserReferralBucket).daysUntilShareByDate)
        // Of the carousel's two actions only JOB_APPLICATION is kept, and OTHER is dropped.
        assertEquals(1, (result.buckets[10] as CarouselBucket).items.size)
        // The key is prefixed with currentUserId, which this test leaves unset, hence "null"; the
        // next test uses "u1dpCardShownTimeStamp".
        assertTrue(AppSettings.appsettings.getLong("nulldpCardShownTimeStamp", 0) > 0)
        // Exactly one tracking event is logged, because the experiment is on.
        assertEquals(listOf("APP_POTENTIALLY_GOOD_USER_SIGNED_UP"), ShadowLog.getLogsForTag("EventTracking").map { it.msg })
    }

    @Test
    fun manufacturerAndDeliveryTabFollowTheSettingsAndOtherCardsTheirRules() {
        prefs(
            "userSettings" to """{"showManufacturerItems":true}""", "currentUserId" to "u1",
            "u1dpCardShownTimeStamp" to System.currentTimeMillis() - 15 * 86_400_000L,
        )
        val result = fetch().first
        // With manufacturer items on, MANUFACTURER and DeliveryTabBucket appear; the referral and
        // carousel cards drop out, and both rating cards stay because none is dismissed.
        assertEquals(
            listOf("RECOMMENDATIONS", "FAVORITES", "MANUFACTURER", "BucketItemHolder", "SoldOutHeaderBucket", "SoldOutHeaderBucket",
                "NotLiveHereBucket", "NothingNearbyBucket", "StoreBucket", "DeliveryTabBucket", "RateOrderBucket", "RateOrderBucket",
                "DonationBucket"),
            names(result),
        )
        assertTrue((result!!.buckets[2] as DiscoverBucket).let { it.isManufacturer && it.useTitleNewBadge })
        // Without a storeReferralUrl the store-referral card is left out and an error is reported
        // instead.
        assertEquals(listOf("Store referral url is null"), ShadowLog.getLogsForTag("ErrorReporter").map { it.msg })
        // No experiment flag is set, so nothing is tracked.
        assertTrue(ShadowLog.getLogsForTag("EventTracking").isEmpty())
    }

    @Test
    fun bucketsAreKeptUntilAChange() = runBlocking {
        val first = fetch().first
        // Drops RECOMMENDATIONS on the server; the next fetch returns the very same cached result,
        // showing that the server was not asked.
        backend.collection("buckets").removeAt(0)
        assertSame(first, fetch().first)
        assertTrue(repo.toggleFavorite(BasicItem(BasicItemInformation("i2")), null).isSuccess)
        // Toggling a favourite invalidates the cache, so this fetch sees the removed bucket and
        // FAVORITES comes first.
        val afterFavorite = fetch().first
        assertNotSame(first, afterFavorite)
        assertEquals("FAVORITES", names(afterFavorite)[0])
        assertSame(afterFavorite, fetch().first)
        // A different user id also forces a new list.
        prefs("userInfo" to """{"userId":"u2"}""")
        val afterUser = fetch().first
        assertNotSame(afterFavorite, afterUser)
        backend.close()
        // With the backend closed, a forced fetch reports an error but keeps the cached result,
        // which the next plain fetch still returns.
        assertTrue(fetch(force = true).second != null)
        assertSame(afterUser, fetch().first)
        prefs("savedLatitude" to null)
        // Without a saved latitude the fetch fails.
        assertTrue(fetch().second != null)
    }

    @Test
    fun favoritesBucketOrNullOnFailure() = runBlocking {
        val favorites = repo.fetchFavoritesBucket(here)!!
        // Only i1 is a favourite in the data.
        assertEquals(listOf("i1"), favorites.items!!.map { it.information.itemId })
        backend.close()
        // A failed call yields null here instead of throwing.
        assertNull(repo.fetchFavoritesBucket(here))
    }

    @Test
    fun manufacturerItemsAreKeptFor180sUnlessSearched() = runBlocking {
        val v1 = repo.getManufacturerItems(ManufacturerItemsRequest()).getOrThrow()
        assertEquals(2, v1.items.size)
        backend.collection("manufacturerItems").removeAt(1)
        // After a removal on the server the call still returns the same object, so the first
        // result was cached.
        assertSame(v1, repo.getManufacturerItems(ManufacturerItemsRequest()).getOrThrow())
        val v2 = repo.getManufacturerItemsV2(ManufacturerItemsV2Request()).getOrThrow()
        // The V2 call is not answered from the first call's cache: it sees the removal and returns
        // one item.
        assertEquals(1, v2.items.size)
        backend.collection("manufacturerItems").clear()
        assertSame(v2, repo.getManufacturerItemsV2(ManufacturerItemsV2Request()).getOrThrow())
        // A search query bypasses the V2 cache and finds nothing in the now-empty collection.
        assertEquals(0, repo.getManufacturerItemsV2(ManufacturerItemsV2Request("apple")).getOrThrow().items.size)
    }

    @Test
    fun favouritesChangeLocallyOnlyWhenTheServerAccepts() = runBlocking {
        val stored = { AppSettings.appsettings.getStringSet("favoriteItemIds", emptySet()) }
        assertTrue(repo.toggleFavorite(BasicItem(BasicItemInformation("i2")), null).isSuccess)
        // The local set and the server flag change together once the server accepts the toggle.
        assertEquals(setOf("i2"), stored())
        assertEquals("true", backend.collection("items")[1]["favorite"]!!.jsonPrimitive.content)
        // An unknown item makes the server answer 404, returned as an ApiException, and the local
        // set is left unchanged.
        val refused = repo.toggleFavorite(BasicItem(BasicItemInformation("nope")), true).exceptionOrNull() as ApiException
        assertEquals(404, refused.httpStatus)
        assertEquals(setOf("i2"), stored())
        assertTrue(repo.setFavorite("i1", false).isSuccess)
        assertEquals("false", backend.collection("items")[0]["favorite"]!!.jsonPrimitive.content)
    }

    @Test
    fun plainCallsReachTheirEndpoints() = runBlocking {
        val ids = { items: List<BasicItem> -> items.map { it.information.itemId } }
        val single = DiscoverSingleBucketRequest(LatLngInfo(1.0, 2.0, true), 5.0, SingleBucketPaging(1, 1), BucketFillerType.RECOMMENDATIONS)
        // Paging (1, 1) returns the second of the recommendations i2, i3, i2, which is i3.
        assertEquals(listOf("i3"), ids(repo.fetchSingleBucket(single).getOrThrow().bucket.items!!))
        assertEquals(listOf("i2", "i3"), ids(repo.fetchFillerBucket(BucketFillerType.RECOMMENDATIONS, SingleBucketPaging(0, 2)).getOrThrow().bucket.items!!))
        assertEquals(listOf("i1"), ids(repo.fetchItemsList(ListItemRequest(favoritesOnly = true)).getOrThrow().items))
        // fetchItemsPage yields 3, the number of items on the server.
        assertEquals(3, repo.fetchItemsPage(ListItemRequest()).getOrThrow())
        assertEquals(listOf("i2"), ids(repo.fetchRecommendations(RecommendationsListRequest(1)).getOrThrow().items))
        // Clusters group the items by store: s1 holds i1 and i2, and s2 holds i3.
        assertEquals(listOf("s1" to 2, "s2" to 1), repo.fetchMapClusters(MapClustersRequest()).getOrThrow().clusters.map { it.storeId to it.itemCount })
        assertEquals("s2", repo.fetchItemDetails("i3").getOrThrow().store.storeId)
        assertEquals("h1", repo.unlockHiddenStore(UnlockHiddenStoreRequest("OPEN1")).getOrThrow().storeId)
        assertTrue(repo.removeHiddenStore(RemoveHiddenStoreRequest("h1")).isSuccess)
        // The first removal deletes h1, so removing it again gets a 404.
        assertEquals(404, (repo.removeHiddenStore(RemoveHiddenStoreRequest("h1")).exceptionOrNull() as ApiException).httpStatus)
    }

    @Test
    fun updateItemInBucketsReplacesTheLastMatchInPlace() {
        fetch()
        val updated = BasicItem(BasicItemInformation("i2"), favorite = true)
        // Rewrites the cached buckets in place, without a server call.
        repo.updateItemInBuckets(updated)
        val items = (fetch().first!!.buckets[0] as DiscoverBucket).items!!
        // Of the two i2 entries only the last is replaced by the updated object; the other entries
        // and their order are unchanged.
        assertEquals(listOf(false, false, true), items.map { it === updated })
        assertEquals(listOf("i2", "i3", "i2"), items.map { it.information.itemId })
    }
}
