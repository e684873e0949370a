/*
 * A view model taking user, map and discover repositories, event tracking and the checkout view
 * model, keeping none.
 */
package U6

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.MapRepository
import discover.DiscoverRepository
import discover.UserRepository
import tracking.EventTrackingManager

class ProfileOrdersViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    mapRepository: MapRepository,
    checkoutViewModel: CheckoutViewModel,
    discoverRepository: DiscoverRepository
) : ViewModel()
