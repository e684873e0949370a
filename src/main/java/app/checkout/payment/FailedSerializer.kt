/*
 * Hand-written serializer that encodes and decodes Failed as a structure with one nullable string
 * element, "reason", under a fixed serial name. serialize writes that element between
 * beginStructure and endStructure. deserialize loops over the element indices until DECODE_DONE,
 * records whether "reason" appeared, and rejects any unknown index. childSerializers lists the
 * element serializer in descriptor order. The suppression and the opt-in let the file implement
 * the internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.checkout.payment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object FailedSerializer : GeneratedSerializer<Failed> {
    /**
     * Element index 0 here is the index that serialize, deserialize and childSerializers all rely
     * on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.Failed") {
            element("reason", String.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: Failed) {
        encoder.run {
            beginStructure(descriptor).run {
                // A null reason is handed to the nullable encoder, not skipped by this code.
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.reason)
                endStructure(descriptor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Failed {
        val decode = decoder.beginStructure(descriptor)
        var reason: String? = null
        // "reason" is required, even though its value may be null
        var seen = false

        decode.run {
            var exit = false
            do {
                // Elements may arrive in any order, and DECODE_DONE ends the loop; any other
                // index, such as 1, throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The previous value is passed in, so a repeated "reason" key overwrites
                        // the earlier one.
                        reason = decodeNullableSerializableElement(descriptor, index, String.serializer(), reason)
                        seen = true
                    }
                    CompositeDecoder.DECODE_DONE -> exit = true
                    else -> throw UnknownFieldException(index)
                }
            } while (!exit)
            endStructure(descriptor)

        }
        // The seen flag separates an explicit null from absence: in JSON, {"reason":null} yields
        // Failed(null), while {} throws here.
        if (!seen) throw MissingFieldException("reason", descriptor.serialName)
        return Failed(reason)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }
}
