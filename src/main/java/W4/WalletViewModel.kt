/*
 * A view model taking a currency manager and event tracking, keeping neither.
 */
package W4

import androidx.lifecycle.ViewModel
import app.di.CurrencyManager
import tracking.EventTrackingManager

class WalletViewModel(
    currencyManager: CurrencyManager,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
