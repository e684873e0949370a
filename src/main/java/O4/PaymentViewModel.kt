package O4

import G4.OrderPaymentRepository
import H7.ResourceProvider
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tracking.EventTrackingManager
import utils.ExperimentManager

class PaymentViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
    orderRepository2: OrderPaymentRepository,
    resourceProvider: ResourceProvider,
    eventTrackingManager: EventTrackingManager,
    experimentManager: ExperimentManager
) : ViewModel()
