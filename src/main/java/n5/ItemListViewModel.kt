/*
 * Declares a ViewModel whose constructor takes ten collaborators, covering location, maps, users,
 * discover and search caches, stores, permissions, tracking, preferences and experiments. They are
 * plain parameters, not properties, so none is kept after construction, and the class declares no
 * members.
 */
package n5

import androidx.lifecycle.ViewModel
import app.di.AppPreferences
import app.di.DiscoverCache
import app.di.MapRepository
import app.di.PermissionChecker
import app.di.SearchCache
import discover.UserRepository
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class ItemListViewModel(
    locationManager: LocationManager,
    mapRepository: MapRepository,
    userRepository: UserRepository,
    discoverCache: DiscoverCache,
    searchCache: SearchCache,
    storeRepository: StoreRepository,
    permissionChecker: PermissionChecker,
    eventTrackingManager: EventTrackingManager,
    appPreferences: AppPreferences,
    experimentManager: ExperimentManager
) : ViewModel()
