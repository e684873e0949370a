/*
 * A view model built from saved state, an order repository, event tracking, token storage and the
 * API service, keeping none.
 */
package T5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import app.di.OrderRepository
import app.di.TokenStorage
import tracking.EventTrackingManager

class CheckoutSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    eventTrackingManager: EventTrackingManager,
    tokenStorage: TokenStorage,
    apiClient: ApiService
) : ViewModel()
