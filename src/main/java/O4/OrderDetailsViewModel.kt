/*
 * Exposes the order payment repository, which AddressSaveJob uses, and the event tracker as
 * tracker; the other three constructor arguments are taken but not kept.
 */
package O4

import G4.OrderPaymentRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class OrderDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    val orderPaymentRepository: OrderPaymentRepository,
    experimentManager: ExperimentManager
) : ViewModel() {
    val tracker = eventTrackingManager
}
