package I6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SettingsRepository

class VoucherViewModel(
    savedStateHandle: SavedStateHandle,
    settingsRepository: SettingsRepository
) : ViewModel()
