/*
 * A view model taking saved state, event tracking and a user repository, keeping none.
 */
package Y5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class PostPurchaseViewModel(
    savedStateHandle: SavedStateHandle,
    eventTrackingManager: EventTrackingManager,
    userRepository: UserRepository
) : ViewModel()
