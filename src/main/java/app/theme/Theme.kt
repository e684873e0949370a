/*
 * Aliases the app's colour set and defines two text sizes: body at 16sp and caption at 13sp.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

typealias ColorPalette = theme.AppColors

object TextStyles {
    val body = TextStyle(fontSize = 16.sp)
    val caption = TextStyle(fontSize = 13.sp)
}
