/*
 * Counts the countdown down by one and restarts the timer. When the count drops below the warning
 * threshold, the threshold and the total seconds each drop by five.
 */
package app.checkout.payment2

internal class CountdownContinuation(private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        val seconds = viewModel.countdownState.value.toInt() - 1
        // At zero it returns before emitting, so the state keeps showing 1.
        if (seconds == 0) {
            return
        }
        viewModel.countdownState.emit(seconds)
        viewModel.resetTimer()
        val threshold = viewModel.warningThreshold
        if (seconds < threshold && threshold != 1) {
            viewModel.warningThreshold = threshold - 5
            viewModel.totalSeconds -= 5
            viewModel.updateCountdown()
        }
    }
}
