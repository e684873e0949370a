/*
 * Reads the screen-size configuration and sets the status bar's colour and icon contrast.
 */
package util

import android.content.Context
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

object ContextUtils {
    /**
     * 600 dp smallest width is the cut-off: a 599 dp device is not large, while a 600 dp device
     * is.
     */
    fun isLargeScreen(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    fun setSystemBarColor(window: Window, context: Context, colorRes: Int, lightBars: Boolean) {
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
        // Passing true for lightBars asks for dark status bar icons, which suit a light bar
        // colour.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBars
    }
}
