/* Stand-in for Material 3's Scaffold under its minified name. */
package Q

import S.m_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object U1_2 {
    /** Scaffold(modifier, topBar, content); the other slots are left at their defaults. */
    @JvmStatic
    fun b(
        modifier: Modifier, topBar: Function2<Composer, Int, *>, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, fabPosition: Int, containerColor: Long, contentColor: Long, insets: Any?,
        content: Function3<PaddingValues, Composer, Int, *>, composer: m_2, changed: Int, defaults: Int
    ) = composer.compose {
        Scaffold(modifier, topBar = { topBar(currentComposer, 0) }) { content(it, currentComposer, 0) }
    }
}
