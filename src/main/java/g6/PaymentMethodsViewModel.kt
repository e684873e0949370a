/*
 * Declares a ViewModel that takes saved state, an order repository, an experiment manager and an
 * event tracker, and keeps none of them as properties.
 */
package g6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.OrderRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class PaymentMethodsViewModel(
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    experimentManager: ExperimentManager,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
