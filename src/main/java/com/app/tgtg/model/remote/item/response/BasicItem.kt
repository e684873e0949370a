package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BasicItem(
    @SerialName("item") val information: BasicItemInformation,
    @SerialName("store") val store: StoreInformation? = null,
    @SerialName("items_available") val itemsAvailable: Int = 0,
    @SerialName("user_purchase_limit") val userPurchaseLimit: Int? = null,
    @SerialName("item_type") val itemType: ItemType? = null,
) {
    fun itemTypeForTrackingValue(): String? = itemType?.name
}
