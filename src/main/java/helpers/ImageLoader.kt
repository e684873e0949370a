/*
 * Collects small stateless helpers for discover and item screens: checking bucket contents and
 * connectivity, reading the saved search radius, wiring clicks, converting dp to pixels, loading
 * or clearing images through Coil, and choosing an item's name, availability and tag text. Nothing
 * is held between calls. The only shared state read is the app preferences, so AppSettings.init
 * must run before searchRadiusKm, or its lateinit property throws.
 */
package helpers

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import coil.dispose
import coil.load
import com.app.tgtg.R
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import managers.AppSettings
import kotlin.math.roundToInt

object ImageLoader {
    /**
     * True when at least one bucket has a non-null, non-empty item list; an empty bucket list
     * gives false.
     */
    fun hasItems(buckets: List<DiscoverBucket>): Boolean = buckets.any { !it.items.isNullOrEmpty() }

    /**
     * activeNetworkInfo is deprecated, hence the suppression; with no active network it is null,
     * so the result is false and no exception is thrown.
     */
    @Suppress("DEPRECATION")
    fun hasNetwork(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** The saved search radius in km. */
    fun searchRadiusKm(): Double = AppSettings.appsettings.getFloat("searchRadius", 30f).toDouble()

    /**
     * Wraps the no-argument action in a listener that ignores the clicked view.
     */
    fun setOnClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

    /**
     * Uses the system display density, not a context's, and rounds to the nearest pixel: 10 dp at
     * density 2.75 is 27.5, which rounds to 28.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Cancels any pending Coil request before blanking the view, so a late load cannot put an old
     * image back.
     */
    fun clearImage(view: ImageView) {
        view.dispose()
        view.setImageDrawable(null)
    }

    /**
     * A null url leaves the view unchanged, and it keeps whatever image it already shows.
     */
    fun loadImage(url: String?, view: ImageView) {
        if (url != null) view.load(url)
    }

    fun loadLogo(url: String, view: ImageView) = loadImage(url, view)

    /**
     * Falls back to the hidden-item string when the name is null or empty.
     */
    fun getItemDisplayName(context: Context, item: ManufacturerItem): String =
        item.information.name.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.hidden_item_str)

    fun isItemAvailable(item: ManufacturerItem) = item.itemState == ItemState.AVAILABLE

    /**
     * A null list counts as empty and gives an empty string; otherwise ["a", "b"] gives "a, b".
     */
    fun getTagsDescription(tags: List<String>?) = tags.orEmpty().joinToString(", ")
}
