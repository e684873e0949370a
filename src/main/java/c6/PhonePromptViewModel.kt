package c6

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class PhonePromptViewModel(
    eventTrackingManager: EventTrackingManager,
    userRepository: UserRepository
) : ViewModel()
