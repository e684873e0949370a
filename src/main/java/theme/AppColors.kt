package theme

import androidx.compose.ui.graphics.Color

/** Colours; positiveColor and negativeColor as packed Compose colour values. */
object AppColors {
    val primary = Color(0xFF00615F)
    val onPrimary = Color.White
    val secondaryText = Color(0xFF4A4A4A)
    val border = Color(0xFFB0B0B0)
    val disabled = Color(0xFF9E9E9E)
    val positiveColor: Long = 0xFF1B7F4C shl 32
    val negativeColor: Long = 0xFFB3261E shl 32
    val cardDefault = Color.White
    val cardSelected = Color(0xFFE0F2F1)
    val textPrimary = Color(0xFF1A1A1A)

    /** The names that the reward cards (app.theme.ColorPalette) give these colours. */
    val iconTint get() = primary
    val logoBorder get() = border
    val textDisabled get() = disabled
}
