package bag

import androidx.compose.foundation.layout.PaddingValues

/** The room around a bag screen's content (its window insets). */
typealias ContentPadding = PaddingValues
