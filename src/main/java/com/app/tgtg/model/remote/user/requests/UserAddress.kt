/*
 * Address and contact fields, shared by the address-update request and DeliveryInfoResponse. Every
 * field has a default: null, except addressLine, which defaults to an empty string. Only
 * userAddressId and addressLine carry snake_case SerialName keys; the rest use their Kotlin
 * property names, so renaming a property changes the JSON.
 */
package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UserAddress(
    val name: String? = null,
    val email: String? = null,
    val phoneCountryCode: String? = null,
    val phone: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val streetName: String? = null,
    val houseNumber: String? = null,
    val houseNumberAddition: String? = null,
    val userAddressType: String? = null,
    val ignoredWarning: String? = null,
    @SerialName("user_address_id") val userAddressId: String? = null,
    @SerialName("address_line") val addressLine: String = "",
)
