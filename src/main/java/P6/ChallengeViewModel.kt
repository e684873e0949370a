/*
 * A view model whose lateinit userRepository must be assigned before any read.
 */
package P6

import androidx.lifecycle.ViewModel
import discover.UserRepository

class ChallengeViewModel : ViewModel() {
    lateinit var userRepository: UserRepository
}
