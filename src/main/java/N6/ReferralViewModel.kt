/*
 * A view model taking a user repository and event tracking, keeping neither.
 */
package N6

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class ReferralViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
