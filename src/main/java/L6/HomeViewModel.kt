/*
 * A view model taking event tracking, a user repository and a search repository, keeping none.
 */
package L6

import androidx.lifecycle.ViewModel
import app.di.SearchRepository
import discover.UserRepository
import tracking.EventTrackingManager

class HomeViewModel(
    eventTrackingManager: EventTrackingManager,
    userRepository: UserRepository,
    searchRepository: SearchRepository
) : ViewModel()
