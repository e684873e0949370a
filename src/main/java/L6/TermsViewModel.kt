/*
 * A view model taking event tracking, a user repository and a wallet repository, keeping none.
 */
package L6

import androidx.lifecycle.ViewModel
import app.di.WalletRepository
import discover.UserRepository
import tracking.EventTrackingManager

class TermsViewModel(
    eventTrackingManager: EventTrackingManager,
    userRepository: UserRepository,
    walletRepository: WalletRepository
) : ViewModel()
