// Stand-in for androidx.compose.ui.unit.Constraints under its minified name: the long is the real packed value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package S0

import androidx.compose.ui.unit.Constraints as Real

data class Constraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic fun k(c: Long) = Real(c).minWidth
        @JvmStatic fun j(c: Long) = Real(c).minHeight
        @JvmStatic fun i(c: Long) = Real(c).maxWidth
        @JvmStatic fun h(c: Long) = Real(c).maxHeight
        @JvmStatic fun g(c: Long) = Real(c).hasFixedWidth
        @JvmStatic fun f(c: Long) = Real(c).hasFixedHeight
        @JvmStatic fun e(c: Long) = Real(c).hasBoundedWidth
        @JvmStatic fun d(c: Long) = Real(c).hasBoundedHeight

        /** copy() as compiled with defaults: mask bits 0..3 keep minWidth, maxWidth, minHeight, maxHeight. */
        @JvmStatic fun b(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val r = Real(c)
            return r.copy(
                if (mask and 1 != 0) r.minWidth else minWidth, if (mask and 2 != 0) r.maxWidth else maxWidth,
                if (mask and 4 != 0) r.minHeight else minHeight, if (mask and 8 != 0) r.maxHeight else maxHeight,
            ).value
        }
    }
}
