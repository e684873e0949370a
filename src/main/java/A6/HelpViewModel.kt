/*
 * A view model taking saved state, a user repository and an event tracker, keeping none as
 * properties.
 */
package A6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class HelpViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
