/*
 * Data class wrapping a SpecialReward list under the rewards key, empty when the key is absent;
 * equality compares the list.
 */
package com.app.tgtg.model.remote.specialrewards.response

import com.app.tgtg.model.remote.torlania.SpecialReward
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialRewardsResponse(
    @SerialName("rewards") val rewards: List<SpecialReward> = emptyList()
)
