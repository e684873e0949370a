/*
 * A view model built from user, config and order repositories, event tracking and a network
 * monitor, keeping none as properties.
 */
package L5

import androidx.lifecycle.ViewModel
import app.di.ConfigRepository
import app.di.NetworkMonitor
import app.di.OrderRepository
import discover.UserRepository
import tracking.EventTrackingManager

class OrderHistoryViewModel(
    userRepository: UserRepository,
    configRepository: ConfigRepository,
    orderRepository: OrderRepository,
    eventTrackingManager: EventTrackingManager,
    networkMonitor: NetworkMonitor
) : ViewModel()
