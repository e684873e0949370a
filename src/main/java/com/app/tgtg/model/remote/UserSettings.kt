/*
 * Per-user settings where every property has a default, so any missing key decodes as USER, null
 * or false.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

@Serializable
class UserSettings(
    val userType: UserType = UserType.USER,
    val mobileUserReferral: MobileUserReferral? = null,
    val storeReferralUrl: String? = null,
    val showManufacturerItems: Boolean = false,
    val jobApplicationEnabled: Boolean = false,
)

@Serializable
class MobileUserReferral(val userReferralShareByDateUtc: String? = null)
