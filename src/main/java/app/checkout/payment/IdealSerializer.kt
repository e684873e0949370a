/*
 * Hand-written serializer for Ideal as a structure with one non-null element, "method". Its
 * serializer is entry 0 of Ideal.serializers, and that same entry supplies the element descriptor,
 * encoding, decoding and childSerializers. serialize writes the single element. deserialize loops
 * until DECODE_DONE, throws on unknown indices and on a missing element, then builds Ideal.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.checkout.payment

import com.adyen.checkout.components.core.PaymentMethod
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object IdealSerializer : GeneratedSerializer<Ideal> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Ideal") {
            // The element descriptor comes from the same serializer that encodes and decodes the
            // value, so the schema and the data stay consistent.
            element("method", Ideal.serializers[0].descriptor)
        }

    /**
     * The unchecked cast assumes entry 0 of Ideal.serializers handles PaymentMethod values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Ideal) {
        encoder.run {
            beginStructure(descriptor).run {
                encodeSerializableElement(descriptor, 0, Ideal.serializers[0] as KSerializer<PaymentMethod>, value.method)
                endStructure(descriptor)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Ideal {
        val decode = decoder.beginStructure(descriptor)
        var method: PaymentMethod? = null
        // Set only when index 0 is decoded, and checked after the loop.
        var seen = false

        decode.run {
            var exit = false
            do {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // A repeated "method" element replaces the previously decoded value.
                        method = decodeSerializableElement(descriptor, index, Ideal.serializers[0] as KSerializer<PaymentMethod>, method)
                        seen = true
                    }
                    CompositeDecoder.DECODE_DONE -> exit = true
                    else -> throw UnknownFieldException(index)
                }
            } while (!exit)
            endStructure(descriptor)

        }
        if (!seen) throw MissingFieldException("method", descriptor.serialName)
        // If seen is true, method holds a non-null decoded PaymentMethod, so the assertion holds.
        return Ideal(method!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Ideal.serializers[0])
    }
}
