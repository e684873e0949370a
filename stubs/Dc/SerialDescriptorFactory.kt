// Stand-in for kotlinx.serialization's minified buildSerialDescriptor: the real one builds the descriptor.
package Dc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object SerialDescriptorFactory {
    @OptIn(InternalSerializationApi::class)
    fun create(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit) =
        buildSerialDescriptor(name, kind, *typeParameters, builder = builder)
}
