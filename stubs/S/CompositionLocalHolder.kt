// Stand-in for the minified static composition local of androidx.compose.runtime: a real staticCompositionLocalOf.
package S

import androidx.compose.runtime.staticCompositionLocalOf

class CompositionLocalHolder(defaultFactory: () -> Any?) {
    @JvmField val local = staticCompositionLocalOf(defaultFactory)
}
