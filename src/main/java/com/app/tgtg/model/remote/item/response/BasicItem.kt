/*
 * A listed item that wraps its information together with favorite, store, stock and type fields.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.serialization.Serializable

@Serializable
class BasicItem(
    val information: BasicItemInformation,
    val favorite: Boolean = false,
    val store: StoreInformation = StoreInformation(""),
    val itemsAvailable: Int = 0,
    val userPurchaseLimit: Int? = null,
    val itemType: ItemType? = null,
) {
    /**
     * Returns the item type's constant name, for example "MAGIC_BAG", or null when no type was
     * sent.
     */
    fun itemTypeForTrackingValue(): String? = itemType?.name
}
