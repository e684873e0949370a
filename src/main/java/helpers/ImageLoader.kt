package helpers

import android.content.Context
import android.net.ConnectivityManager
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import managers.AppSettings

object ImageLoader {
    fun hasItems(buckets: List<DiscoverBucket>): Boolean = buckets.any { !it.items.isNullOrEmpty() }

    @Suppress("DEPRECATION")
    fun hasNetwork(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** The saved search radius in km. */
    fun loadDoubleValue(): Double = AppSettings.appsettings.getFloat("searchRadius", 30f).toDouble()
}
