/*
 * Builds a location from the stored latitude and longitude, each 0.0 when unset, and passes false
 * as the third argument.
 */
package managers

import com.app.tgtg.model.remote.item.LatLngInfo

class LocationManager {
    /** The user's saved location. */
    fun getLatLngInfo(): LatLngInfo =
        LatLngInfo(DynamicPriceStore.getSavedLatitude(), DynamicPriceStore.getSavedLongitude(), false)
}
