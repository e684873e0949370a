package s6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.DiscoverCache
import app.di.OrderRepository
import app.di.SearchRepository
import app.di.TokenStorage
import discover.UserRepository
import tracking.EventTrackingManager

class ContactUsViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    tokenStorage: TokenStorage,
    eventTrackingManager: EventTrackingManager,
    searchRepository: SearchRepository,
    userRepository: UserRepository,
    productListViewModel: DiscoverCache
) : ViewModel()
