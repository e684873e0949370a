/*
 * Full-screen loading overlay: a circular progress indicator centred on a tinted box that fills
 * its parent.
 */
package components

import S.m_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Loaders {
    /** A spinner over a dimmed screen. */
    fun LoadingOverlay(composer: m_2, changed: Int) = composer.compose {
        // fillMaxSize makes the tint cover the whole parent, and Alignment.Center puts the spinner
        // in the middle.
        Box(Modifier.fillMaxSize().background(Color(0x66000000)), Alignment.Center) { CircularProgressIndicator() }
    }
}
