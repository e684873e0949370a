/*
 * A view model taking the user repository, event tracking, experiments and saved state, storing
 * none of them as properties.
 */
package C6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class ContactViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    experimentManager: ExperimentManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
