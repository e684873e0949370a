/* Stand-in for the Compose runtime's ScopeUpdateScope under its minified name. */
package S

import androidx.compose.runtime.ScopeUpdateScope

class y0_2(private val scope: ScopeUpdateScope) {
    /** The block that re-runs the scope, called with the composer and the changed flags. */
    var d: Function2<m_2, Int, Unit>? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope { c, changed -> value(m_2.of(c), changed) }
        }
}
