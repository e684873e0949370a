/*
 * A view model taking a user repository it does not keep.
 */
package J5

import androidx.lifecycle.ViewModel
import discover.UserRepository

class FilterViewModel(
    userRepository: UserRepository
) : ViewModel()
