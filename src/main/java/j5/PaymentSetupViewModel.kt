/*
 * Declares a ViewModel whose constructor takes ten collaborators: discover and user repositories,
 * event tracking, saved state, location, a checkout ViewModel, a data store, experiments, stores
 * and an item store. None is declared as a property, so none is kept after construction, and the
 * class adds no members.
 */
package j5

import D4.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.ItemStore
import discover.DiscoverRepository
import discover.UserRepository
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class PaymentSetupViewModel(
    discoverRepository: DiscoverRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    locationManager: LocationManager,
    checkoutViewModel: CheckoutViewModel,
    dataStore: DataStore,
    experimentManager: ExperimentManager,
    storeRepository: StoreRepository,
    itemStore: ItemStore
) : ViewModel()
