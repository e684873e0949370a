package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {
    val fontFamily = FontFamily.SansSerif
    val body = TextStyle(fontFamily = fontFamily, fontSize = 14.sp)
    val title = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val subtitle = TextStyle(fontFamily = fontFamily, fontSize = 15.sp)
    val caption = TextStyle(fontFamily = fontFamily, fontSize = 13.sp)
    val label = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}

object SheetTextStyles {
    val header = AppTextStyles.title.copy(fontSize = 18.sp)
    val sectionTitle = AppTextStyles.title
}
