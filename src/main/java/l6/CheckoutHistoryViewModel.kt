/*
 * Declares a ViewModel that takes user and wallet repositories, an event tracker, a location
 * manager and saved state, and keeps none of them as properties.
 */
package l6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.WalletRepository
import discover.UserRepository
import managers.LocationManager
import tracking.EventTrackingManager

class CheckoutHistoryViewModel(
    userRepository: UserRepository,
    walletRepository: WalletRepository,
    eventTrackingManager: EventTrackingManager,
    locationManager: LocationManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
