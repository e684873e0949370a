// Stand-in for androidx.compose.ui.geometry.Size under its minified name: the long is the real packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j0

import androidx.compose.ui.geometry.Size as Real

class Size {
    companion object {
        @JvmField val b: Long = Real.Zero.packedValue
        @JvmField val c: Long = Real.Unspecified.packedValue
        @JvmStatic fun d(size: Long) = Real(size).width
        @JvmStatic fun b(size: Long) = Real(size).height
        @JvmStatic fun e(size: Long) = Real(size).isEmpty()
    }
}
