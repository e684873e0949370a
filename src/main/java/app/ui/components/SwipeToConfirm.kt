package app.ui.components

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

enum class SwipeStyle { Standard }

/** Makes the slide control's view for a confirm action; the screen that hosts the sheet provides it. */
val LocalSwipeView = staticCompositionLocalOf<(onConfirm: () -> Unit) -> View> { error("no swipe control provided") }

@Composable
fun SwipeToConfirm(style: SwipeStyle, modifier: Modifier, onConfirm: () -> Unit) {
    val makeView = LocalSwipeView.current
    AndroidView(factory = { makeView(onConfirm) }, modifier = modifier)
}
