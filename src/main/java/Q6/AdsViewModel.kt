/*
 * A view model taking saved state, a user repository, the checkout view model and a discover
 * repository, keeping none.
 */
package Q6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout.payment2.CheckoutViewModel
import discover.DiscoverRepository
import discover.UserRepository

class AdsViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    checkoutViewModel: CheckoutViewModel,
    discoverRepository: DiscoverRepository
) : ViewModel()
