/*
 * Hides the sheet, waits a further 250 milliseconds and calls onDone; RedeemBottomSheetContent's
 * action button launches run in a coroutine with onClose as onDone.
 */
package app.torlania.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
class DelayedInvokeContinuation(
    private val sheetState: SheetState,
    private val onDone: () -> Unit,
) {

    suspend fun run() {
        sheetState.hide()
        delay(250)
        onDone()
    }
}
