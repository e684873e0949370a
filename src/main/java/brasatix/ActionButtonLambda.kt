/*
 * Renders a primary button whose label is chosen by variant and which calls onClick when tapped.
 */
package brasatix

import Q.i3_2
import Q.r0_2
import androidx.compose.runtime.Composable
import com.app.tgtg.R
import components.ButtonRow

class ActionButtonLambda(
    state: r0_2,
    val onClick: () -> Unit,
    val variant: Int
) {

    val state: i3_2 = state

    @Composable
    fun render() {
        // Only variant 0 gives the retry label; any other value gives the sending label.
        val text = if (variant == 0) R.string.tap_to_try_again else R.string.sending_feedback

        ButtonRow.PrimaryButton(state, { onClick() }, text)
    }
}
