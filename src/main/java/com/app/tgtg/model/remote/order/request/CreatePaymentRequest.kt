/*
 * Request body wrapping a single Authorization value, encoded under the authorization key.
 */
package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.Authorization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreatePaymentRequest(@SerialName("authorization") val authorization: Authorization)
