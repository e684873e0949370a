/* Stand-in for the Compose runtime's Composer under its minified name: wraps the real Composer. */
package S

import androidx.compose.runtime.Composer

open class m_2(@JvmField val c: Composer) {
    /** Runs a real composable in this composition (a composable lambda is a Function2 at run time). */
    @Suppress("UNCHECKED_CAST")
    fun compose(content: @androidx.compose.runtime.Composable () -> Unit) =
        (content as Any as Function2<Composer, Int, Unit>).invoke(c, 0)

    companion object {
        @JvmStatic
        fun of(c: Any?): r_2 = c as? r_2 ?: r_2(c as Composer)
    }
}
