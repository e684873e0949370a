// Stand-in for the minified geometry helper (package P2): packs a real androidx.compose.ui.geometry.Size.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package P2

object DimenResolver {
    @JvmStatic fun size(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue
}
