package app.storage

import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import managers.AppSettings

/** Stores the orders still to rate under the user's key, where the delivery tab reads them. */
fun saveRateableOrders(list: ManufacturerRateableOrderList) {
    AppSettings.usersettings.edit().putString((AppSettings.currentUserId() ?: "null") + "_mnuRatableOrders", list.toJson()).apply()
}
