/*
 * A ViewModel that takes a UserRepository when it is constructed.
 */
package p6

import androidx.lifecycle.ViewModel
import discover.UserRepository

class NotificationsViewModel(
    userRepository: UserRepository
) : ViewModel()
