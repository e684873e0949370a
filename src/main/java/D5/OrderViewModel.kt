package D5

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import app.di.CurrencyManager
import discover.DiscoverRepository
import discover.UserRepository
import p6.StoreRepository
import tracking.EventTrackingManager

class OrderViewModel(
    discoverRepository: DiscoverRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    storeRepository: StoreRepository,
    currencyManager: CurrencyManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel()
