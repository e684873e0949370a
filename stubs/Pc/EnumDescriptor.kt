// Stand-in for kotlinx.serialization's minified enum descriptor: one element per constant, each an object
// descriptor built by kotlinx.serialization.
package Pc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class EnumDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    override val kind: SerialKind get() = SerialKind.ENUM

    /**
     * isOptional is dropped here, and isElementOptional always gives false, whereas
     * kotlinx.serialization's generated descriptors record the flag.
     */
    fun addElement(name: String, isOptional: Boolean) {
        names += name
    }

    override fun getElementName(index: Int) = names[index]
    override fun getElementIndex(name: String) = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun isElementOptional(index: Int) = false

    @OptIn(InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int) = buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
}
