/*
 * Price specifications request with a single show_deposit flag under its snake_case key.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PriceSpecificationsRequest(@SerialName("show_deposit") val showDeposit: Boolean)
