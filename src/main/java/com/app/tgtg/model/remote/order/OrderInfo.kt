/*
 * Order reference carrying only the order id, under the key order_id.
 */
package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderInfo(@SerialName("order_id") val orderId: String)
