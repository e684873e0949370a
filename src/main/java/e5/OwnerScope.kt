/*
 * Declares a class built from a user repository and a context, holding neither as a property.
 */
package e5

import android.content.Context
import discover.UserRepository

class OwnerScope(userRepository: UserRepository, context: Context)
