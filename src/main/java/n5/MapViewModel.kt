/*
 * Declares a ViewModel that takes a coroutine owner, a search cache, map and user repositories, an
 * event tracker and saved state. It keeps none of them and adds no members.
 */
package n5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.MapRepository
import app.di.SearchCache
import discover.UserRepository
import tracking.EventTrackingManager
import zc.CoroutineOwner

class MapViewModel(
    coroutineScope: CoroutineOwner,
    searchCache: SearchCache,
    mapRepository: MapRepository,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
