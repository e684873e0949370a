package d5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import e5.PreferenceStore
import tracking.EventTrackingManager

class HelpDeskViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    preferenceStore: PreferenceStore
) : ViewModel()
