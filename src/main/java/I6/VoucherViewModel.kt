/*
 * Holds two voucher lists as state flows, both empty at first; VoucherLoadJob reads the public
 * settingsRepository to fill expiredVouchers, and saved state is not kept.
 */
package I6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SettingsRepository
import com.app.tgtg.model.remote.voucher.CountryBasedVoucher
import kotlinx.coroutines.flow.MutableStateFlow

class VoucherViewModel(
    savedStateHandle: SavedStateHandle,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    val vouchers = MutableStateFlow<List<CountryBasedVoucher>>(emptyList())
    val expiredVouchers = MutableStateFlow<List<CountryBasedVoucher>>(emptyList())
}
