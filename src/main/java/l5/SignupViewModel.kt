/*
 * Declares a ViewModel that takes an API data source, a user repository, a location manager and an
 * event tracker, and stores none of them.
 */
package l5

import P5.ApiDataSource
import androidx.lifecycle.ViewModel
import discover.UserRepository
import managers.LocationManager
import tracking.EventTrackingManager

class SignupViewModel(
    apiDataSource: ApiDataSource,
    userRepository: UserRepository,
    locationManager: LocationManager,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
