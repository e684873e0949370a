/* Stand-in for the Compose runtime's ComposerImpl under its minified name: hands each call on to the real Composer. */
package S

import S0.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.Density

class r_2(c: Composer) : m_2(c) {
    fun a0(key: Int): r_2 = apply { c.startRestartGroup(key) }
    fun Z(key: Int) = c.startReplaceGroup(key)
    fun t(isNode: Boolean) = c.endReplaceGroup()
    fun P(): Any? = c.rememberedValue()
    fun k0(value: Any?) = c.updateRememberedValue(value)
    fun x(): y0_2? = c.endRestartGroup()?.let(::y0_2)
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun m(local: CompositionLocal<*>): Any? = c.consume(local).let { if (it is Density) b_2(it) else it }
}
