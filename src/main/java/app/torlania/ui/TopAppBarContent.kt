package app.torlania.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Row-scoped content whose body adds nothing to the row.
 */
object TopAppBarContent {

    @Composable
    operator fun RowScope.invoke() {
        // The app bar shows no actions.
    }
}
