package theme

import androidx.compose.ui.graphics.Color

object AppColors {
    val primary = Color(0xFF00615F)
    val onPrimary = Color.White
    val secondaryText = Color(0xFF4A4A4A)
    val border = Color(0xFFB0B0B0)
    val disabled = Color(0xFF9E9E9E)
}
