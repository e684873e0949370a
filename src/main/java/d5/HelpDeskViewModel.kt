/*
 * ViewModel that keeps the next help-desk destination in a StateFlow. The flow starts as null, and
 * navigate replaces its value.
 */
package d5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import discover.UserRepository
import e5.PreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.EventTrackingManager

class HelpDeskViewModel(
    savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    preferenceStore: PreferenceStore
) : ViewModel() {
    /** Where the help desk goes next. */
    val destination = MutableStateFlow<HelpDeskAction?>(null)

    fun navigate(action: HelpDeskAction) {
        // A StateFlow skips values equal to the current one. These action classes compare by
        // identity, so a new instance always emits, but setting the same instance twice does not.
        destination.value = action
    }
}
