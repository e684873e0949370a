/*
 * A view model taking event tracking and a user repository, keeping neither.
 */
package a7

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class NotificationSettingsViewModel(
    eventTrackingManager: EventTrackingManager,
    userRepository: UserRepository
) : ViewModel()
