package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object ColorPalette {
    val iconTint = Color(0xFF00615F)
    val cardDefault = Color.White
    val cardSelected = Color(0xFFE0F2F1)
    val logoBorder = Color(0xFFB0B0B0)
    val textPrimary = Color(0xFF1A1A1A)
    val textDisabled = Color(0xFF9E9E9E)
}

object TextStyles {
    val body = TextStyle(fontSize = 16.sp)
    val caption = TextStyle(fontSize = 13.sp)
}
