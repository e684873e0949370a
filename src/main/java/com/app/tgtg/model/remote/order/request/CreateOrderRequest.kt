/*
 * Request body carrying one required item count, encoded under the item_count key.
 */
package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateOrderRequest(@SerialName("item_count") val itemCount: Int)
