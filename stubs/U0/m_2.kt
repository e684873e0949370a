/* Stand-in for Compose UI's AndroidView under its minified name. */
package U0

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

object m_2 {
    /** AndroidView(factory, modifier); the update block is left at its default. */
    @JvmStatic
    fun a(factory: Function1<Context, View>, modifier: Modifier, update: Any?, composer: S.m_2, changed: Int, defaults: Int) =
        composer.compose { AndroidView(factory, modifier) }
}
