/*
 * A ViewModel constructed with user, map and discover repositories, event tracking, a checkout
 * view model and a network monitor.
 */
package v6

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.MapRepository
import app.di.NetworkMonitor
import discover.DiscoverRepository
import discover.UserRepository
import tracking.EventTrackingManager

class ChangeEmailViewModel(
    userRepository: UserRepository,
    mapRepository: MapRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel,
    networkMonitor: NetworkMonitor,
    discoverRepository: DiscoverRepository
) : ViewModel()
