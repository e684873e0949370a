package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserAddress(
    @SerialName("user_address_id") val userAddressId: String? = null,
    @SerialName("address_line") val addressLine: String = "",
)
