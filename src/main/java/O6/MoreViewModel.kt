/*
 * A view model taking order and user repositories and event tracking, keeping none as properties.
 */
package O6

import androidx.lifecycle.ViewModel
import app.di.OrderRepository
import discover.UserRepository
import tracking.EventTrackingManager

class MoreViewModel(
    orderRepository: OrderRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
