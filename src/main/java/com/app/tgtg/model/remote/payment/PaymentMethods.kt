/*
 * A payment method that kotlinx serialization can decode from JSON and that Parcelize lets Android
 * components pass in a Bundle or Intent. The payment provider is required; the other three fields
 * are null when absent.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.order.response.ProviderType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@Parcelize
class PaymentMethods(
    @SerialName("provider_type") val providerType: ProviderType? = null,
    @SerialName("payment_type") val paymentType: PaymentType? = null,
    @SerialName("payment_provider") val paymentProvider: PaymentProvider,
    @SerialName("adyen_payload") val adyenPayload: String? = null,
) : Parcelable {
    /**
     * Uses the default Json configuration, so properties still at their null defaults are left out
     * and keys follow the SerialName values.
     */
    fun toJson(): String = Json.encodeToString(serializer(), this)
}
