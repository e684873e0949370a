/* Stand-in for Compose foundation's scroll helpers under their minified name. */
package androidx.compose.foundation

import S.m_2

object a_2 {
    /** rememberScrollState() */
    @JvmStatic
    fun k(composer: m_2): ScrollState {
        var state: ScrollState? = null
        composer.compose { state = rememberScrollState() }
        return state!!
    }
}
