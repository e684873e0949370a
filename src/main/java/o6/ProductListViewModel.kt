package o6

import androidx.lifecycle.ViewModel
import app.di.CheckoutViewModel
import discover.DiscoverRepository
import p6.StoreRepository
import tracking.EventTrackingManager

class ProductListViewModel(
    discoverRepository: DiscoverRepository,
    storeRepository: StoreRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel()
