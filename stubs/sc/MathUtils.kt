// Stand-in for the minified kotlin.math helper (package sc).
package sc

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic fun roundToInt(value: Float) = value.roundToInt()
}
