package Lc

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Builds a list descriptor: kind 1 gives it the one element, the list's element type. */
class SerialBuilderAction(val builder: ArrayListSerializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(descriptor: ClassSerialDescriptorBuilder) {
        if (kind == 1) descriptor.element("0", builder.element.descriptor)
    }
}
