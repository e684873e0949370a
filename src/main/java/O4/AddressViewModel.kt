package O4

import G4.OrderPaymentRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class AddressViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    orderPaymentRepository: OrderPaymentRepository,
    userRepository2: UserRepository
) : ViewModel()
