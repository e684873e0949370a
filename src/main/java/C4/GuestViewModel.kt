/*
 * A view model built from discover, store and item stores, event tracking and saved state; it
 * keeps none as properties and has no members.
 */
package C4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.ItemStore
import discover.DiscoverRepository
import p6.StoreRepository
import tracking.EventTrackingManager

class GuestViewModel(
    discoverRepository: DiscoverRepository,
    eventTrackingManager: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    storeRepository: StoreRepository,
    itemStore: ItemStore
) : ViewModel()
