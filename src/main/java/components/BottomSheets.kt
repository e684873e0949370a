/*
 * Compose action sheet for an order, emitted only while show is true. A swipe, a back press, an
 * outside tap and the cancel button all call onDismiss. The confirm button only calls onConfirm.
 * The sheet stays up until the caller sets show to false.
 */
package components

import S.m_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

object BottomSheets {
    /** The order's action sheet, shown while [show] is set, with a confirm and a dismiss button. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun ActionSheet(show: Boolean, onDismiss: Function0<*>, onConfirm: Function0<*>, composer: m_2, changed: Int) = composer.compose {
        if (show) {
            // ModalBottomSheet calls this on dismiss gestures. It does not reset show, so the
            // caller must.
            ModalBottomSheet({ onDismiss() }) {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.order_actions))
                    // Confirm does not close the sheet itself; onConfirm has to clear show.
                    TextButton({ onConfirm() }) { Text(stringResource(android.R.string.ok)) }
                    // Cancel shares onDismiss with the gesture path, so both close the same way.
                    TextButton({ onDismiss() }) { Text(stringResource(android.R.string.cancel)) }
                }
            }
        }
    }
}
