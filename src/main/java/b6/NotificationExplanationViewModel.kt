package b6

import androidx.lifecycle.ViewModel
import discover.UserRepository

class NotificationExplanationViewModel(
    userRepository: UserRepository
) : ViewModel()
