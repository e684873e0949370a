/*
 * A view model taking saved state, a user repository and event tracking, keeping none.
 */
package W6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
