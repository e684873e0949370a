/*
 * Declares a ViewModel built from saved state and a user repository, holding neither as a
 * property.
 */
package f6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository

class AccountSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository
) : ViewModel()
