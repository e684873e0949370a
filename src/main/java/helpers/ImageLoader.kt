package helpers

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import managers.AppSettings

object ImageLoader {
    fun hasItems(buckets: List<DiscoverBucket>): Boolean = buckets.any { !it.items.isNullOrEmpty() }

    /** The saved search radius in km. */
    fun loadDoubleValue(): Double = AppSettings.appsettings.getFloat("searchRadius", 30f).toDouble()
}
