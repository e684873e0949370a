/*
 * Failure event that wraps a Throwable, serialized under a fixed name through a contextually
 * registered Throwable serializer.
 */
package app.checkout.payment

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Thrown")
class Thrown(
    @Contextual
    val throwable: Throwable
) : PaymentEvent()
