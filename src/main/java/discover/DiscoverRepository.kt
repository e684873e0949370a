/*
 * Fetches discover-screen data through ApiService and turns the all-buckets response into an
 * ordered list of typed adapter entries, keeping the last result in memory for reuse. fetchBuckets
 * is the main path. It first checks whether the cached list can be reused. Otherwise it builds the
 * supported-bucket list for the user type, calls requestBuckets on the IO dispatcher, maps each
 * DiscoverBucket by bucketType and displayType, applying user settings and stored preferences, and
 * then saves the result with a timestamp. The two manufacturer-item caches share one 180-second
 * timestamp. updateItemInBuckets patches the cached list in place, so a later cache hit shows the
 * change.
 */
package discover

import android.content.Context
import android.text.format.DateFormat
import api.ApiService
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketDisplayType
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItemHolder
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketsConfig
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryTabBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucketsResult
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPriceBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.SoldOutHeaderBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.UserReferralBucket
import com.app.tgtg.model.remote.UserType
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.request.SupportedBucket
import com.app.tgtg.model.remote.discover.request.ExtraDisplays
import com.app.tgtg.model.remote.discover.request.ExtraFilters
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsV2Request
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsV2Response
import com.app.tgtg.model.remote.mapService.request.MapClustersRequest
import com.app.tgtg.model.remote.mapService.response.MapClustersResponse
import extensions.putBoolean
import helpers.ImageLoader
import logging.ErrorReporter
import managers.AppSettings
import managers.DynamicPriceStore
import managers.LocationManager
import params.BucketRequestParams
import tracking.EventAction
import tracking.EventTrackingManager
import utils.DateFormatter
import utils.ExperimentFlag
import utils.ExperimentManager
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Repository layer for discover/tab-discover data.
 *
 * Responsibilities:
 * - Fetching discover buckets (all + single bucket loading)
 * - Item operations (list, count, recommendations, details)
 * - Favorites (get, toggle, set)
 * - Manufacturer items with caching (180s window)
 * - Filler bucket loading
 * - Bucket data transformation (API response -> adapter items)
 * - Cache management with invalidation
 */
class DiscoverRepository constructor(
    private val appContext: Context,
    private val apiService: ApiService,
    private val userRepository: UserRepository,
    private val locationManager: LocationManager,
    private val favoritesRepository: FavoritesRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val experimentManager: ExperimentManager,
) {

    /**
     * Captured at construction and compared with the current user id in fetchBuckets, so a cached
     * list from one account is not served after a switch to another.
     */
    private var userId = userRepository.getUserInfo().userId

    // ------------------------------------------------------------------
    // Cache fields
    // ------------------------------------------------------------------

    private var lastBucketsFetchTime: Long = 0L
    /**
     * Public flag that this class neither reads nor sets; callers give it its meaning.
     */
    var bucketsRefreshPending: Boolean = false
    /**
     * Last transformed result of fetchBuckets. It is replaced only after a successful network
     * fetch and is mutated in place by updateItemInBuckets.
     */
    private var cachedBuckets: DiscoverBucketsResult? = null

    /**
     * Written by both getManufacturerItems and getManufacturerItemsV2, so a fetch through either
     * one restarts the 180-second window for both caches. Starts at 0, so the first call always
     * misses.
     */
    private var lastManufacturerFetchTime: Long = 0L
    /**
     * Holds the Result exactly as ApiService returned it, so a failed Result is also served again
     * until the window ends.
     */
    private var manufacturerItemsCache: Result<ManufacturerItemsResponse>? = null

    /**
     * Cache for the V2 search call. It is set to null whenever a request carries a non-empty
     * search query.
     */
    private var searchItemsCache: Result<ManufacturerItemsV2Response>? = null

    // ------------------------------------------------------------------
    // Buckets request
    // ------------------------------------------------------------------

    /**
     * Main orchestrator - fetches buckets with cache check, error handling, and data transformation
     */
    suspend fun fetchBuckets(
        forceRefresh: Boolean,
        requestParams: BucketRequestParams,
        refresh: Boolean?
    ): Pair<DiscoverBucketsResult?, Throwable?> {
        // A forced refresh skips every cache check and always goes to the network.
        if (!forceRefresh) {
            // Ten minutes, 600000 ms.
            val BUCKET_CACHE_TTL = TimeUnit.MINUTES.toMillis(10)

            // The cache is only a candidate when a result exists, its bucket list is not known to
            // be empty, and a network fetch has happened at least once.
            if ((cachedBuckets != null && cachedBuckets?.buckets?.isEmpty() != true) && lastBucketsFetchTime != 0L) {
                // Detect user change
                if (userId != userRepository.getUserInfo().userId) {
                    // Stores the new id and falls through to a network fetch. The next call for
                    // the same user can then hit the cache again.
                    userId = userRepository.getUserInfo().userId
                } else {
                    // Measured from the last network fetch, because cache hits never move
                    // lastBucketsFetchTime.
                    val elapsedSinceLastFetch = System.currentTimeMillis() - lastBucketsFetchTime
                    // For example, a fetch 9 minutes ago gives 540000 <= 600000, a possible hit.
                    // After 11 minutes, 660000 exceeds the limit and the code refetches.
                    if (elapsedSinceLastFetch <= BUCKET_CACHE_TTL) {
                        val appSettings = AppSettings.appsettings
                        // Reading the flag and then clearing it consumes the change, so only one
                        // fetch bypasses the cache for each favorites change. The flag is only
                        // read inside the fresh-cache branch.
                        var favoritesOrPriceUpdated =
                            appSettings.getBoolean("hasFavoritesChanged", false)
                        if (favoritesOrPriceUpdated) {
                            appSettings.putBoolean("hasFavoritesChanged", false)
                        }

                        // A missing saved location also bypasses the cache
                        favoritesOrPriceUpdated =
                            favoritesOrPriceUpdated || DynamicPriceStore.getSavedLatitude() == 0.0 || DynamicPriceStore.getSavedLongitude() == 0.0
                        // The cached list is returned only when no favorites change is pending and
                        // both saved coordinates are non-zero.
                        if (!favoritesOrPriceUpdated) {
                            return Pair(cachedBuckets, null)
                        }
                    }
                }
            }
        }

        // Supported buckets for the user type
        val bucketTypes =
            BucketsConfig.forUserType(
                userRepository.getUserSettings().userType
            )

        // When the user has referral settings, USER_REFERRAL is added to the display types of the
        // first supported bucket. This lets the server return the referral action handled further
        // down.
        if (userRepository.getUserSettings().mobileUserReferral != null) {
            val actionBucket = bucketTypes[0]
            actionBucket.displayTypes?.add(BucketDisplayType.USER_REFERRAL)
        }

        // Make request
        val response = requestBuckets(bucketTypes, requestParams, refresh).getOrElse { e ->
            return Pair(null, e)
        }

        // Reached only on success. On failure, (null, error) has already been returned, and both
        // the cache and its timestamp keep their previous values.
        val itemBuckets = response.discoverBuckets.filter { it.bucketType == "ITEM" }
        // The tracking event fires only when ImageLoader.hasItems reports true for the ITEM
        // buckets and the experiment flag is present.
        if (ImageLoader.hasItems(itemBuckets)) {
            if (experimentManager.getExperiment(ExperimentFlag.APP_CM_FACEBOOK_EVENTS) != null) {
                eventTrackingManager.track(
                    EventAction.APP_POTENTIALLY_GOOD_USER_SIGNED_UP
                )
            }
        }

        // Transform & Process data
        val result = DiscoverBucketsResult(ArrayList(), response.itemAvailabilityStatus)

        // Server order is kept. A bucketType other than the four handled here is dropped, as is
        // any HEADER or ACTION display type without a branch. ITEM buckets have an else branch, so
        // none of them is dropped for its display type.
        response.discoverBuckets.forEach { bucket ->
            when (bucket.bucketType) {
                "ITEM" -> {
                    // Most ITEM buckets are added as the raw DiscoverBucket. FLASH_SALES is
                    // wrapped, and MANUFACTURER depends on a user setting.
                    when (bucket.displayType) {
                        "RECOMMENDATIONS" -> {
                            result.add(bucket)
                        }
                        "MANUFACTURER" -> {
                            // Manufacturer buckets are dropped entirely when the setting is off.
                            // When it is on, the bucket's badge and manufacturer flags are set on
                            // the shared object before it is added.
                            if ((userRepository.getUserSettings().showManufacturerItems)) {
                                bucket.useTitleNewBadge = true
                                bucket.setIsManufacturer(true)
                                result.add(bucket)
                            }
                        }
                        "FLASH_SALES" -> {
                            // Wrapped in BucketItemHolder rather than added as a bare
                            // DiscoverBucket.
                            result.add(BucketItemHolder(bucket))
                        }
                        else -> {
                            result.add(bucket)
                        }
                    }
                }
                "HEADER" -> {
                    // The boolean separates SOLD_OUT (true) from ALMOST_SOLD_OUT (false), which
                    // share one wrapper type.
                    when (bucket.displayType) {
                        "SOLD_OUT" -> result.add(
                            SoldOutHeaderBucket(
                                bucket,
                                true
                            )
                        )

                        "ALMOST_SOLD_OUT" -> result.add(
                            SoldOutHeaderBucket(
                                bucket, false
                            )
                        )

                        "NOT_LIVE_HERE" -> result.add(NotLiveHereBucket(bucket))
                        "NOTHING_NEARBY" -> result.add(NothingNearbyBucket(bucket))
                    }
                }
                "STORE" -> {
                    // STORE buckets are always added, with no display-type check.
                    result.add(StoreBucket(bucket))
                }
                "ACTION" -> {
                    // Each ACTION display type passes its own gate before anything is added, so
                    // the server returning an action does not by itself make it visible.
                    when (bucket.displayType) {
                        "USER_REFERRAL" -> {
                            // The referral bucket is shown only when local referral settings still
                            // exist, even if the server returned the bucket.
                            if (userRepository.getUserSettings().mobileUserReferral != null) {
                                val mobileUserReferral = userRepository.getUserSettings().mobileUserReferral
                                // UserReferralBucket is built from the two day counts alone and
                                // not from the server bucket. Both counts come from the same
                                // share-by date and are narrowed with toInt().
                                val daysSinceShareByDate = DateFormatter.getDaysSince(
                                    DateFormatter.parseDate(
                                        mobileUserReferral?.userReferralShareByDateUtc
                                    ),
                                    true
                                )
                                val daysUntilShareByDate = DateFormatter.getDaysUntil(
                                    DateFormatter.parseDate(
                                        mobileUserReferral?.userReferralShareByDateUtc
                                    )
                                )

                                result.add(
                                    UserReferralBucket(
                                        daysSinceShareByDate.toInt(),
                                        daysUntilShareByDate.toInt()
                                    )
                                )
                            }
                        }
                        "STORE_REFERRAL" -> {
                            // The bucket is added only when a referral URL exists and the user has
                            // a non-empty email. A missing email drops it silently, while a
                            // missing URL is logged.
                            val storeReferralUrl =
                                userRepository.getUserSettings().storeReferralUrl
                            if (storeReferralUrl != null) {
                                val email = userRepository.getUserInfo().email
                                if (!email.isNullOrEmpty()) {
                                    result.add(StoreReferralBucket(bucket, storeReferralUrl))
                                }
                            } else {
                                ErrorReporter.log("Store referral url is null")
                            }
                        }

                        "DELIVERY_TAB" -> {
                            // Uses the same showManufacturerItems gate as the MANUFACTURER item
                            // bucket, so the two appear or disappear together.
                            if ((userRepository.getUserSettings().showManufacturerItems)) {
                                val deliveryTabBucket = DeliveryTabBucket()
                                deliveryTabBucket.bucket = bucket
                                result.add(deliveryTabBucket)
                            }
                        }

                        "CAROUSEL" -> {
                            // Only JOB_APPLICATION actions survive, and only while job
                            // applications are enabled. For example, three actions with one job
                            // application give a carousel with one entry.
                            val carouselActions = ArrayList<BucketItem>()

                            bucket.actions?.forEach { action ->
                                if (action.displayType == "JOB_APPLICATION") {
                                    if (userRepository.isJobApplicationEnabled()) {
                                        carouselActions.add(JobApplicationBucket(action))
                                    }
                                }
                            }

                            // No empty carousel is added when every action was filtered out.
                            if (carouselActions.isNotEmpty()) {
                                result.add(CarouselBucket(carouselActions))
                            }
                        }

                        "JOB_APPLICATION" -> {
                            // Only add non-carousel job application buckets if feature is enabled
                            if (userRepository.isJobApplicationEnabled()) {
                                // A standalone job-application bucket is wrapped in a one-element
                                // carousel, so it takes the same CarouselBucket form as the
                                // carousel case.
                                result.add(
                                    CarouselBucket(
                                        arrayListOf<BucketItem>(
                                            JobApplicationBucket(
                                                bucket
                                            )
                                        )
                                    )
                                )
                            }
                        }

                        "RATE_ORDER" -> {
                            // Dismissed ratings are kept as a single stored string. The order id
                            // is looked for as a substring of it, and when nothing is stored, the
                            // rating card is always added.
                            val dismissedOrderRating =
                                AppSettings.appsettings.getString("_orderratingdismissed", null)
                            if (dismissedOrderRating != null) {
                                if (!dismissedOrderRating.contains(bucket.ratingOrder!!.orderId)) {
                                    result.add(RateOrderBucket(bucket))
                                }
                            } else {
                                result.add(RateOrderBucket(bucket))
                            }
                        }

                        "DYNAMIC_PRICE" -> {
                            // Keys are prefixed per user, with the literal text "null" when there
                            // is no current user key. The shown flag and the timestamp therefore
                            // stay separate for each account.
                            val preferences = DynamicPriceStore.getPreferences()
                            val userKey = DynamicPriceStore.getCurrentUserKey() ?: "null"
                            val keyDPCardShown =
                                userKey + "dpCardShown"
                            val isDpCardShown =
                                preferences.getBoolean(keyDPCardShown, false)
                            if (!isDpCardShown) {
                                // The card shows when no timestamp exists yet or the first showing
                                // was under 14 days ago. For example, 3 days ago means it is
                                // shown, and 15 days ago means it is skipped.
                                if (DynamicPriceStore.getCardShownTimeStamp() == 0L || (System.currentTimeMillis() - DynamicPriceStore.getCardShownTimeStamp()) < TimeUnit.DAYS.toMillis(
                                        14
                                    )
                                ) {
                                    result.add(DynamicPriceBucket(bucket))
                                    // Only the first showing is stamped, so the 14-day window
                                    // counts from that moment. apply() writes the value
                                    // asynchronously.
                                    if (DynamicPriceStore.getCardShownTimeStamp() == 0L) {
                                        val currentTimestamp = System.currentTimeMillis()

                                        DynamicPriceStore.getPreferences().edit()
                                            .putLong(
                                                (DynamicPriceStore.getCurrentUserKey() ?: "null") + "dpCardShownTimeStamp",
                                                currentTimestamp
                                            ).apply()
                                    }
                                }
                            }
                        }

                        "DONATION" -> {
                            // Donation buckets without donation data are skipped.
                            if (bucket.donation != null) {
                                result.add(DonationBucket(bucket))
                            }
                        }
                    }
                }
            }
        }

        // Cache and timestamp change only after the whole response has been transformed, which
        // restarts the 10-minute window.
        lastBucketsFetchTime = System.currentTimeMillis()
        cachedBuckets = result

        return Pair(result, null)
    }

    /**
     * The device's current zone offset as text, such as "+02:00", or "Z" at UTC.
     */
    private fun getUtcOffset(): String {
        return ZonedDateTime.now().offset.toString()
    }

    /**
     * Sends "true" or "false" depending on the device's 24-hour clock setting.
     */
    private fun getClockFormat(): String {
        return DateFormat.is24HourFormat(appContext).toString()
    }

    /**
     * Passes the request through, adding the device's UTC offset and clock format like the other
     * item calls.
     */
    suspend fun fetchSingleBucket(request: DiscoverSingleBucketRequest): Result<DiscoverSingleBucketResponse> {
        return apiService.discoverSingleBucket(
            request,
            getUtcOffset(),
            getClockFormat()
        )
    }

    /**
     * Same pass-through pattern as fetchSingleBucket, with the list-items endpoint.
     */
    suspend fun fetchItemsList(request: ListItemRequest): Result<ListItemResponse> {
        return apiService.listItems(
            request,
            getUtcOffset(),
            getClockFormat()
        )
    }

    /**
     * Returns the count from countItems for a list request. No offset or clock values are sent.
     */
    suspend fun fetchItemsPage(request: ListItemRequest): Result<Int> {
        return apiService.countItems(request)
    }

    /**
     * Passes the request straight through, with no time or clock values.
     */
    suspend fun fetchMapClusters(request: MapClustersRequest): Result<MapClustersResponse> {
        return apiService.getMapClusters(request)
    }

    /**
     * Recommendations use the same offset and clock arguments as the item list.
     */
    suspend fun fetchRecommendations(request: RecommendationsListRequest): Result<ListItemResponse> {
        return apiService.getRecommendations(
            request,
            getUtcOffset(),
            getClockFormat()
        )
    }

    /**
     * Builds the all-buckets request and runs the call on Dispatchers.IO, returning the Result
     * unchanged to fetchBuckets and fetchFavoritesBucket.
     */
    suspend fun requestBuckets(
        bucketTypes: ArrayList<SupportedBucket>,
        requestParams: BucketRequestParams,
        refresh: Boolean?
    ): Result<DiscoverAllBucketsResponse> {
        return withContext(Dispatchers.IO) {
            // Current coordinates are always sent, including whether the position was set by hand.
            val cur = requestParams.currentCoordinates
            val objCurrentCoordinates = LatLngInfo(
                latitude = cur.latitude,
                longitude = cur.longitude,
                manualPosition = cur.isManualPosition
            )
            // Only the availability visibility filter comes from the request params.
            val objExtraFilters = ExtraFilters(
                itemAvailabilityVisibility = requestParams.itemAvailabilityVisibility
            )

            // Fixed to false, so the request never limits results to what is being accepted now.
            val objExtraDisplays = ExtraDisplays(acceptingNowOnly = false)
            // Stays null unless the caller asked about a location other than the current one.
            var objRequestedCoordinates: LatLngInfo? = null
            val requested = requestParams.requestedCoordinates
            if (requested != null) {
                objRequestedCoordinates = LatLngInfo(
                    latitude = requested.latitude,
                    longitude = requested.longitude,
                    manualPosition = requested.isManualPosition
                )
            }
            // The UTC offset and clock format go into the request body and are also passed as
            // separate call arguments below.
            val discoverRequest = DiscoverAllBucketsRequest(
                currentCoordinates = objCurrentCoordinates,
                requestedCoordinates = objRequestedCoordinates,
                distance = requestParams.distance.toDouble() ?: ImageLoader.searchRadiusKm(),
                supportedBuckets = bucketTypes,
                extraFilters = objExtraFilters,
                extraDisplays = objExtraDisplays,
                utcOffset = getUtcOffset(),
                clockFormatIs24h = getClockFormat(),
                forceRefresh = refresh
            )

            apiService.discoverAllBuckets(discoverRequest, getUtcOffset(), getClockFormat())
        }
    }

    /**
     * Fetch favorites bucket specifically
     */
    suspend fun fetchFavoritesBucket(requestParams: BucketRequestParams): DiscoverBucket? {
        // Always uses the USER bucket configuration, whatever the user's type, with no refresh
        // flag. Neither the buckets cache nor its timestamp is touched.
        val bucketTypes =
            BucketsConfig.forUserType(UserType.USER)

        // Any failure becomes null, and the error itself is discarded.
        val response = requestBuckets(bucketTypes, requestParams, null).getOrElse {
            return null
        }

        // Returns the first ITEM bucket with the FAVORITES display type, or null when the response
        // has none.
        return response.discoverBuckets.find {
            it.bucketType == "ITEM" &&
                    it.displayType == "FAVORITES"
        }
    }

    /**
     * Get manufacturer items with a 180 second cache
     */
    suspend fun getManufacturerItems(request: ManufacturerItemsRequest): Result<ManufacturerItemsResponse> {
        // For example, a fetch 100 seconds ago returns the cache, while one 200 seconds ago
        // triggers a new call.
        if ((System.currentTimeMillis() - lastManufacturerFetchTime) <= TimeUnit.SECONDS.toMillis(
                180
            ) && manufacturerItemsCache != null
        ) {
            return manufacturerItemsCache!!
        }

        val result = apiService.getManufacturerItems(request)
        // The timestamp is stored together with the Result, whether the call succeeded or failed.
        lastManufacturerFetchTime = System.currentTimeMillis()
        manufacturerItemsCache = result
        return manufacturerItemsCache!!
    }

    /**
     * Get manufacturer items by search V2 with caching; a search query invalidates the cache
     */
    suspend fun getManufacturerItemsV2(request: ManufacturerItemsV2Request): Result<ManufacturerItemsV2Response> {
        // A non-empty search query clears the cache and restarts the cache window
        if (request.searchQuery.isNotEmpty()) {
            // Restarting the shared timestamp here also extends the window of the non-search
            // manufacturer cache.
            lastManufacturerFetchTime = System.currentTimeMillis()
            searchItemsCache = null
        }

        // Return cached result if within cache window and has data
        if ((searchItemsCache != null) && (System.currentTimeMillis() - lastManufacturerFetchTime <= TimeUnit.SECONDS.toMillis(
                180
            ))
        ) {
            // Only reachable for an empty query, because a non-empty query cleared this cache just
            // above.
            return searchItemsCache!!
        }

        // Cache miss - fetch from API
        val result = apiService.getManufacturerItemsV2(request)
        // The result for a search query is cached too, so a following empty-query call within 180
        // seconds returns that search result.
        lastManufacturerFetchTime = System.currentTimeMillis()
        searchItemsCache = result
        return searchItemsCache!!
    }

    /**
     * Fetch filler data for bucket operations
     */
    suspend fun fetchFillerBucket(
        fillerType: BucketFillerType,
        paging: SingleBucketPaging
    ): Result<DiscoverSingleBucketResponse> {
        // Filler buckets use the current location from LocationManager and the default search
        // radius, with the caller supplying only the type and paging.
        return fetchSingleBucket(
            DiscoverSingleBucketRequest(
                locationManager.getLatLngInfo(),
                ImageLoader.searchRadiusKm(),
                paging,
                fillerType
            )
        )
    }

    /**
     * Get item details
     */
    suspend fun fetchItemDetails(itemId: String): Result<BasicItem> {
        // Sends an empty ItemRequest along with the offset and clock values.
        return apiService.getItem(itemId, ItemRequest(), getUtcOffset(), getClockFormat())
    }

    /**
     * Remove hidden store
     */
    suspend fun removeHiddenStore(request: RemoveHiddenStoreRequest): Result<RemoveHiddenStoreResponse> {
        // Pass-through, with no cache invalidation.
        return apiService.removeHiddenStore(request)
    }

    /**
     * Set favorite status for an item
     */
    suspend fun setFavorite(itemId: String, newState: Boolean): Result<ResponseBody> {
        // Sends the given state as is and, unlike toggleFavorite, does not update
        // FavoritesRepository.
        val request = SetFavoriteRequest(newState)
        return apiService.updateFavorite(itemId, request)
    }

    /**
     * Toggle favorite status and update the locally stored favorites
     */
    suspend fun toggleFavorite(
        item: BasicItem,
        newState: Boolean?
    ): Result<ResponseBody> {
        // A null newState flips the item's current flag. For example, favorite=true with null
        // sends false.
        val request = SetFavoriteRequest(
            newState ?: !item.favorite
        )

        val result = apiService.updateFavorite(item.information.itemId, request)

        // The local favorites store changes only after the server accepts the change.
        // cachedBuckets is not touched here.
        if (result.isSuccess) {
            // Recomputes the same state that was sent in the request.
            val isNowFavorite = newState ?: !item.favorite

            favoritesRepository.toggleFavorite(item.information.itemId, isNowFavorite)
        }

        return result
    }

    /**
     * Unlock hidden store
     */
    suspend fun unlockHiddenStore(request: UnlockHiddenStoreRequest): Result<UnlockHiddenStoreResponse> {
        // Pass-through.
        return apiService.unlockHiddenStore(request)
    }

    /**
     * Update a single item in cached bucket data.
     */
    fun updateItemInBuckets(updatedItem: BasicItem) {
        // Does nothing when no buckets are cached. Only DiscoverBucket entries are searched, and
        // each is patched in place without moving the cache timestamp.
        cachedBuckets?.buckets?.filterIsInstance<DiscoverBucket>()?.forEach { bucket ->
            val itemIndex = bucket.items?.indexOfLast {
                it.information.itemId == updatedItem.information.itemId
            } ?: -1

            // Only the last matching item in each bucket is replaced, at the same index to keep
            // its order. For example, in [A, B, C], B at index 1 is removed and the update is
            // inserted at index 1.
            if (itemIndex != -1) {
                bucket.items?.removeAt(itemIndex)
                bucket.items?.add(itemIndex, updatedItem)
            }
        }
    }
}
