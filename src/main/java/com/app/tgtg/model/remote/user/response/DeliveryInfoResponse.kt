/*
 * Holds the default delivery address as a UserAddress, or null when the JSON omits
 * default_delivery_address.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeliveryInfoResponse(@SerialName("default_delivery_address") val defaultDeliveryAddress: UserAddress? = null)
