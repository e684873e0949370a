/*
 * Holds one special reward, read from and written to JSON with snake_case keys, and passable
 * between Android components as a Parcelable.
 */
package com.app.tgtg.model.remote.torlania

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@Parcelize
data class SpecialReward(
    @SerialName("reward_id") val id: String,
    @SerialName("store_id") val storeId: String,
    @SerialName("status") val status: String,
    @SerialName("reward_description") val description: String,
    @SerialName("expiration_date") val expirationDate: String,
    @SerialName("store_logo_url") val storeLogoUrl: String? = null,
    @SerialName("store_name") val storeName: String,
    @SerialName("store_address") val storeAddress: String,
    @SerialName("reward_details_text") val rewardDetailsText: String? = null,
    @SerialName("terms_url") val termsUrl: String
) : Parcelable {

    /**
     * Uses the default Json, which leaves out properties still at their default, so a null logo
     * URL or details text is omitted from the output.
     */
    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Extra keys in the input are skipped, but a missing required field or malformed JSON
         * still makes fromJson throw.
         */
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(s: String): SpecialReward {
            return json.decodeFromString(serializer(), s)
        }
    }

}
