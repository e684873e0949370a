/*
 * Hides the given bottom sheet, waits a further 250 milliseconds, then calls onFinished; run
 * suspends, so callers must launch it in a coroutine.
 */
package app.torlania.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
class DelayedActionContinuation(
    private val sheetState: SheetState,
    private val onFinished: () -> Unit,
) {

    suspend fun run() {
        sheetState.hide()
        delay(250)
        onFinished()
    }
}
