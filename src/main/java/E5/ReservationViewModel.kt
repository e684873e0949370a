/*
 * A view model receiving discover, favorites, store and user repositories, event tracking and the
 * checkout view model, storing none and declaring no members.
 */
package E5

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import discover.DiscoverRepository
import discover.FavoritesRepository
import discover.UserRepository
import p6.StoreRepository
import tracking.EventTrackingManager

class ReservationViewModel(
    discoverRepository: DiscoverRepository,
    favoritesRepository: FavoritesRepository,
    storeRepository: StoreRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel()
