/*
 * A shared text style: 16 sp body text in the secondary text colour.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object TextStyles {
    val bodyText = TextStyle(color = AppColors.secondaryText, fontSize = 16.sp)
}
