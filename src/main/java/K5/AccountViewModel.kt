/*
 * A view model taking the user repository, event tracking and the checkout view model, keeping
 * none.
 */
package K5

import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import discover.UserRepository
import tracking.EventTrackingManager

class AccountViewModel(
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    checkoutViewModel: CheckoutViewModel
) : ViewModel()
