/*
 * A view model taking a user repository and event tracking, keeping neither.
 */
package M6

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class MyStoreViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
