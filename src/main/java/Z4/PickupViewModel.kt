/*
 * A view model built from discover and store repositories, the item store, event tracking, saved
 * state, location and experiments, keeping none of the seven.
 */
package Z4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ItemStore
import discover.DiscoverRepository
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class PickupViewModel(
    discoverRepository: DiscoverRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    locationManager: LocationManager,
    storeRepository: StoreRepository,
    itemStore: ItemStore,
    experimentManager: ExperimentManager
) : ViewModel()
