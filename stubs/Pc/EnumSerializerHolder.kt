// Stand-in for kotlinx.serialization's minified enum serializer: encodes a constant by its index; its descriptor is
// the set one or, lazily, the app's kind-28 callback (X4.ActionDispatcher).
package Pc

import X4.ActionDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EnumSerializerHolder(serialName: String, val values: Array<out Enum<*>>, val overriddenDescriptor: SerialDescriptor? = null,
    val annotations: List<Annotation> = emptyList()) :
    KSerializer<Enum<*>> {
    override val descriptor: SerialDescriptor by lazy(ActionDispatcher(28, this, serialName) as () -> SerialDescriptor)

    override fun serialize(encoder: Encoder, value: Enum<*>) = encoder.encodeEnum(descriptor, values.indexOf(value))

    override fun deserialize(decoder: Decoder): Enum<*> = values[decoder.decodeEnum(descriptor)]
}
