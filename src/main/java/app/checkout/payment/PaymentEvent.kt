/*
 * Defines the payment events and the serialization they need. The sealed class lets
 * kotlinx.serialization encode every subclass polymorphically. Each @SerialName fixes the type
 * name that is written, so it stays the same if a Kotlin class is renamed. The provider models are
 * not @Serializable, so they are marked @Contextual and resolved from paymentEventsModule. There,
 * each provider model is written as the text of the JSON object its own serializer produces. A
 * Json instance that encodes the QR code, redirect or 3DS2 events must include this module, or it
 * cannot find serializers for those fields.
 */
package app.checkout.payment

import com.adyen.checkout.components.core.JsonModelSerializer
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.app.tgtg.model.remote.payment.SatispayPayload
import kotlinx.serialization.Contextual
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule
import org.json.JSONObject

/** What a payment step publishes: the provider operation to run, or how the payment ended. */
@Serializable
sealed class PaymentEvent

@Serializable(with = FailedSerializer::class)
class Failed(val reason: String?) : PaymentEvent()

@Serializable(with = IdealSerializer::class)
class Ideal(val method: PaymentMethod) : PaymentEvent() {
    companion object {
        /**
         * One contextual serializer for PaymentMethod, with no fallback and no type arguments; it
         * takes its real serializer from the module.
         */
        val serializers: List<KSerializer<*>> = listOf(ContextualSerializer(PaymentMethod::class, null, emptyArray()))
    }
}

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.PaymentCompleted")
class PaymentCompleted(val orderId: String) : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Retry")
object Retry : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.TimeOut")
object TimeOut : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.UserAbort")
object UserAbort : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.QrCode")
class QrCodeState(@Contextual val action: QrCodeAction) : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Redirect")
class RedirectState(@Contextual val action: Action) : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Threeds2")
class Threeds2State(@Contextual val action: Threeds2Action) : PaymentEvent()

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Satispay")
class SatispayState(val action: SatispayPayload) : PaymentEvent()

/** Writes a provider model as the text of its JSON object. */
class JsonModelTextSerializer<T : Any>(private val model: JsonModelSerializer<T>) : KSerializer<T> {
    override val descriptor = PrimitiveSerialDescriptor("JsonModelText", PrimitiveKind.STRING)
    /**
     * The provider's serializer returns a JSONObject, which is written as its string form.
     */
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(model.serialize(value).toString())
    /**
     * The string is parsed back into a JSONObject, which throws a JSONException on text that is
     * not a JSON object.
     */
    override fun deserialize(decoder: Decoder): T = model.deserialize(JSONObject(decoder.decodeString()))
}

/** Writes a Throwable as its message and reads it back as a Throwable with that message. */
object ThrowableMessageSerializer : KSerializer<Throwable> {
    override val descriptor = PrimitiveSerialDescriptor("ThrowableMessage", PrimitiveKind.STRING)
    /**
     * A null message is written as empty text. Reading it back gives a plain Throwable with that
     * message, so the exception type and stack trace are lost.
     */
    override fun serialize(encoder: Encoder, value: Throwable) = encoder.encodeString(value.message.orEmpty())
    override fun deserialize(decoder: Decoder) = Throwable(decoder.decodeString())
}

/** The contextual serializers that the payment events' provider models and Thrown need. */
val paymentEventsModule = SerializersModule {
    contextual(Throwable::class, ThrowableMessageSerializer)
    // Every provider model is registered with its own SERIALIZER, wrapped so that it encodes as
    // one string.
    contextual(PaymentMethod::class, JsonModelTextSerializer(PaymentMethod.SERIALIZER))
    contextual(Action::class, JsonModelTextSerializer(Action.SERIALIZER))
    contextual(QrCodeAction::class, JsonModelTextSerializer(QrCodeAction.SERIALIZER))
    contextual(Threeds2Action::class, JsonModelTextSerializer(Threeds2Action.SERIALIZER))
}
