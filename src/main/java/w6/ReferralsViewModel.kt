/*
 * A ViewModel constructed with a user repository, an experiment manager and event tracking.
 */
package w6

import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class ReferralsViewModel(
    userRepository: UserRepository,
    experimentManager: ExperimentManager,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
