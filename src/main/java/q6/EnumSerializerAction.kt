package q6

import Pc.EnumSerializerHolder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Builds an object descriptor: kind 15 gives it the serializer's class annotations. */
class EnumSerializerAction(val holder: EnumSerializerHolder, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        if (kind == 15) builder.annotations = holder.annotations
    }
}
