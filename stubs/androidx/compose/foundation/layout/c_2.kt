/* Stand-in for Compose foundation's padding modifiers under their minified name. */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** padding(start, top, end, bottom); bits of [defaults] left at 0 dp: 1 start, 4 end. */
    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun s(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
