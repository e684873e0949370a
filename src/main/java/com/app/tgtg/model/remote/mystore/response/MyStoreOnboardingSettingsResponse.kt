/*
 * Store onboarding settings response without properties; it decodes to no data.
 */
package com.app.tgtg.model.remote.mystore.response

import kotlinx.serialization.Serializable

@Serializable
class MyStoreOnboardingSettingsResponse
