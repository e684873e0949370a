/*
 * Holds the contact-us screen's send result: sent starts null, and SupportRequestJob sets it to
 * whether the support request succeeded.
 */
package s6

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.di.DiscoverCache
import app.di.OrderRepository
import app.di.SearchRepository
import app.di.TokenStorage
import discover.UserRepository
import tracking.EventTrackingManager

/**
 * app is kept as a property because SupportRequestJob casts it to MainApplication to reach the API
 * client.
 */
class ContactUsViewModel(
    val app: Application,
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    tokenStorage: TokenStorage,
    eventTrackingManager: EventTrackingManager,
    searchRepository: SearchRepository,
    userRepository: UserRepository,
    discoverCache: DiscoverCache
) : ViewModel() {
    /** Whether the last support request was sent; null before one is sent. */
    val sent = MutableStateFlow<Boolean?>(null)
}
