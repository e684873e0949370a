/*
 * A ViewModel constructed with a saved state handle, product, discover and user repositories, a
 * location manager, a checkout view model and event tracking.
 */
package x4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.ProductRepository
import discover.DiscoverRepository
import discover.UserRepository
import managers.LocationManager
import tracking.EventTrackingManager

class DiscoverViewModel(
    savedStateHandle: SavedStateHandle,
    productRepository: ProductRepository,
    locationManager: LocationManager,
    discoverRepository: DiscoverRepository,
    userRepository: UserRepository,
    checkoutViewModel: CheckoutViewModel,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
