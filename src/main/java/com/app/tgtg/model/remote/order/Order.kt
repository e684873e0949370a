/*
 * A full order decoded from JSON that can also be passed between Android components as a
 * Parcelable. Only order_id and state are required; the other keys have defaults, such as an item
 * count of 1.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PaymentState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both plugins read the same primary constructor, so adding a property changes both the JSON form
 * and the parcel form.
 */
@Serializable
@Parcelize
data class Order(
    @SerialName("order_id") val orderId: String,
    val state: OrderState,
    @SerialName("redeeming_user_id") val redeemingUserId: String? = null,
    @SerialName("item_count") val itemCount: Int = 1,
    @SerialName("total_price") val totalPrice: Double? = null,
    @SerialName("quantity_change_pending") val quantityChangePending: Boolean = false,
    @SerialName("allergens_url") val allergensUrl: String? = null,
    @SerialName("item_name") val itemName: String = "",
    @SerialName("order_type") val orderType: OrderType? = null,
    @SerialName("cancelling_entity") val cancellingEntity: CancellingEntity? = null,
    @SerialName("payment_state") val paymentState: PaymentState? = null,
    @SerialName("item_id") val itemId: String? = null,
    @SerialName("invitation_id") val invitationId: String? = null,
) : Parcelable {
    /**
     * MANUFACTURER maps to MANUFACTURER; MAGICBAG and a missing order type both map to MAGIC_BAG.
     */
    fun orderTypeMappedToItemTypeForTracking(): ItemType =
        if (orderType == OrderType.MANUFACTURER) ItemType.MANUFACTURER else ItemType.MAGIC_BAG
}
