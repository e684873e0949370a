/*
 * Drives the redeem slider. Progress changes are mapped onto sliderState. Releasing the thumb near
 * the end hides the sheet and redeems, while releasing it earlier snaps the slider back to zero.
 */
package app.torlania.ui

import android.widget.SeekBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState

import com.app.tgtg.databinding.SpecialRewardRedeemerViewBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class RedeemSeekBarListener(
    private val scope: CoroutineScope,
    private val binding: SpecialRewardRedeemerViewBinding,
    private val sheetState: SheetState,
    private val onRedeem: () -> Unit,
    private val sliderState: MutableFloatState,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Dividing by 100f forces float division: progress 0 gives 1.0, 25 gives 0.5 and 50 gives
        // 0.0.
        sliderState.floatValue = 1.0f - (progress / 100f * 2f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Only progress of 96 or more counts as completed; 95 itself resets the slider.
        if (seekBar.progress > 95) {
            scope.launch {
                sheetState.hide()
                delay(250)
                onRedeem()
            }
        } else {
            binding.redeemer.setProgress(0)
        }
    }
}
