/*
 * A view model built from saved state, order and user repositories, event tracking, the API
 * service and a DataStore, keeping none of the six.
 */
package Q5

import D4.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiService
import app.di.OrderRepository
import discover.UserRepository
import tracking.EventTrackingManager

class ManagerViewModel(
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    apiClient: ApiService,
    dataStore: DataStore
) : ViewModel()
