/*
 * Request body with a quantity and a tax type, both integers sent under explicit snake_case keys.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExtendedPriceSpecificationsRequest(
    @SerialName("quantity") val quantity: Int,
    @SerialName("tax_type") val taxType: Int,
)
