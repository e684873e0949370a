/*
 * A ViewModel constructed with a saved state handle, user and discover repositories, event
 * tracking and a discover cache.
 */
package x6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.DiscoverCache
import discover.DiscoverRepository
import discover.UserRepository
import tracking.EventTrackingManager

class ReviewViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    discoverCache: DiscoverCache,
    discoverRepository: DiscoverRepository
) : ViewModel()
