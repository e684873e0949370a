/*
 * A view model whose only state is the mutable hasExtraPadding flag, false until set from outside;
 * its constructor takes repositories, managers and another view model but keeps none of them.
 */
package C5

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.CurrencyManager
import app.di.ItemStore
import discover.DiscoverRepository
import discover.FavoritesRepository
import managers.LocationManager
import p6.StoreRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

/**
 * None of these nine parameters is a val, so each is visible only during construction and no
 * member can use it later.
 */
class ItemDetailViewModel(
    discoverRepository: DiscoverRepository,
    eventTrackingManager: EventTrackingManager,
    locationManager: LocationManager,
    storeRepository: StoreRepository,
    currencyManager: CurrencyManager,
    experimentManager: ExperimentManager,
    favoritesRepository: FavoritesRepository,
    checkoutViewModel: CheckoutViewModel,
    itemStore: ItemStore
) : ViewModel() {
    /** Adds 26 dp to the item screen's bottom padding. */
    var hasExtraPadding = false
}
