/*
 * Request body wrapping a single UserAddress, encoded under the address key.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserAddressRequest(@SerialName("address") val address: UserAddress)
