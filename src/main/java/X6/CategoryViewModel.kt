/*
 * A view model taking saved state and a user repository, keeping neither.
 */
package X6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository

class CategoryViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository
) : ViewModel()
