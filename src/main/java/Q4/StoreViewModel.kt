/*
 * A view model taking a user repository and event tracking, keeping neither.
 */
package Q4

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class StoreViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
