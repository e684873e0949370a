package Q6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.CheckoutViewModel
import discover.DiscoverRepository
import discover.UserRepository

class AdsViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    checkoutViewModel: CheckoutViewModel,
    discoverRepository: DiscoverRepository
) : ViewModel()
