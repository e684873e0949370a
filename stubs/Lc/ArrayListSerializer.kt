// Stand-in for kotlinx.serialization's minified list serializer: the real ListSerializer of [element] does the
// work; its descriptor is the app's kind-27 callback (X4.ActionDispatcher).
package Lc

import X4.ActionDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ArrayListSerializer(serialName: String, val element: KSerializer<Any?>) : KSerializer<List<Any?>> {
    private val list = ListSerializer(element)
    override val descriptor: SerialDescriptor by lazy(ActionDispatcher(27, serialName, this) as () -> SerialDescriptor)

    override fun serialize(encoder: Encoder, value: List<Any?>) = list.serialize(encoder, value)

    override fun deserialize(decoder: Decoder) = list.deserialize(decoder)
}
