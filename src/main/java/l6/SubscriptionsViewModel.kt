/*
 * Declares a ViewModel that takes a wallet repository, an event tracker, a location manager and
 * saved state, and keeps none of them as properties.
 */
package l6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.WalletRepository
import managers.LocationManager
import tracking.EventTrackingManager

class SubscriptionsViewModel(
    walletRepository: WalletRepository,
    eventTrackingManager: EventTrackingManager,
    locationManager: LocationManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
