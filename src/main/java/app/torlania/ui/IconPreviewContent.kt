/*
 * Draws one tinted icon with no content description, picked by the integer variant given at
 * construction.
 */
package app.torlania.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.theme.ColorPalette

import com.app.tgtg.R

class IconPreviewContent(private val variant: Int) {

    @Composable
    fun drawPreview() {
        // Variant 1 draws the ellipse drawable; 0 and every other value, such as -1 or 2, fall
        // through to the check icon, so each variant draws something.
        when (variant) {
            0 -> Icon(painter = painterResource(R.drawable.check_icon), contentDescription = null, tint = ColorPalette.iconTint)
            1 -> {
                Icon(
                    painter = painterResource(R.drawable.ellipse_alternative),
                    contentDescription = null,
                    tint = ColorPalette.iconTint,
                )
            }
            else -> Icon(painter = painterResource(R.drawable.check_icon), contentDescription = null, tint = ColorPalette.iconTint)
        }
    }
}
