/*
 * A ViewModel constructed with a saved state handle, event tracking, search and order
 * repositories, and token storage.
 */
package t6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.OrderRepository
import app.di.SearchRepository
import app.di.TokenStorage
import tracking.EventTrackingManager

class CartViewModel(
    savedStateHandle: SavedStateHandle,
    eventTrackingManager: EventTrackingManager,
    searchRepository: SearchRepository,
    orderRepository: OrderRepository,
    tokenStorage: TokenStorage
) : ViewModel()
