/*
 * A view model taking a discover repository and saved state, keeping neither as a property.
 */
package B4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.DiscoverRepository

class SplashViewModel(
    discoverRepository: DiscoverRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()
