package o6

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import discover.DiscoverRepository
import p6.StoreRepository
import tracking.EventTrackingManager

class ProductListViewModel(
    discoverRepository: DiscoverRepository,
    storeRepository: StoreRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel()
