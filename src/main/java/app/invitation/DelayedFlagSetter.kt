/*
 * Waits three seconds, then sets delayElapsed on the view model.
 */
package app.invitation

import kotlinx.coroutines.delay

internal suspend fun InvitationViewModel.setDelayElapsedAfterDelay() {
    delay(3000L)
    delayElapsed = true
}
