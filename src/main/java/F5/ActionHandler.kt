/*
 * Though named as a handler, this class extends ViewModel; it takes seven dependencies, including
 * the API service and location manager, and keeps none as properties.
 */
package F5

import androidx.lifecycle.ViewModel
import api.ApiService
import discover.DiscoverRepository
import discover.UserRepository
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class ActionHandler(
    discoverRepository: DiscoverRepository,
    userRepository: UserRepository,
    locationManager: LocationManager,
    eventTrackingManager: EventTrackingManager,
    storeRepository: StoreRepository,
    apiClient: ApiService,
    experimentManager: ExperimentManager
) : ViewModel()
