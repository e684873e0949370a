/*
 * A ViewModel that exposes the UserRepository it is built with as repository.
 */
package p6

import androidx.lifecycle.ViewModel
import discover.UserRepository

class ProfileViewModel(
    userRepository: UserRepository
) : ViewModel() {
    val repository = userRepository
}
