package com.app.tgtg.model.remote.order

import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PaymentState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Order(
    @SerialName("order_id") val orderId: String,
    @SerialName("item_name") val itemName: String? = null,
    @SerialName("state") val state: OrderState,
    @SerialName("order_type") val orderType: OrderType? = null,
    @SerialName("cancelling_entity") val cancellingEntity: CancellingEntity? = null,
    @SerialName("payment_state") val paymentState: PaymentState? = null
) {
    fun orderTypeMappedToItemTypeForTracking(): ItemType =
        if (orderType == OrderType.MANUFACTURER) ItemType.MANUFACTURER else ItemType.MAGIC_BAG
}
