package app.invitation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.DeepLinkHandler
import app.di.GooglePayCompanion
import app.di.LocalNotificationManager
import app.di.OrderRepository
import app.di.PaymentViewModel
import app.di.TokenStorage
import discover.UserRepository
import tracking.EventTrackingManager
import utils.ExperimentManager

class InvitationViewModel(
    savedStateHandle: SavedStateHandle,
    orderRepository: OrderRepository,
    userRepository: UserRepository,
    paymentViewModel: PaymentViewModel,
    eventTrackingManager: EventTrackingManager,
    experimentManager: ExperimentManager,
    localNotificationManager: LocalNotificationManager,
    googlePayCompanion: GooglePayCompanion,
    tokenStorage: TokenStorage,
    deepLinkHandler: DeepLinkHandler
) : ViewModel()
