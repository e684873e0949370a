// Stand-ins for kotlinx.serialization's minified StructureKind.LIST and StructureKind.OBJECT (the real objects).
package Nc

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object ListSerialKind {
    @JvmField val INSTANCE: SerialKind = StructureKind.LIST
}

object ObjectSerialKind {
    @JvmField val INSTANCE: SerialKind = StructureKind.OBJECT
}
