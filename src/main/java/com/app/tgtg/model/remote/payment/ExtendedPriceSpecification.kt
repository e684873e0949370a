/*
 * Price limits decoded from JSON: an optional total voucher amount, null when absent, and a
 * required maximum item quantity count.
 */
package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExtendedPriceSpecification(
    @SerialName("total_voucher_amount_available") val totalVoucherAmountAvailable: Int? = null,
    @SerialName("max_item_quantity_count") val maxItemQuantityCount: Int,
)
