/*
 * Declares a class built from a user repository and an experiment manager, holding neither as a
 * property.
 */
package e5

import discover.UserRepository
import utils.ExperimentManager

class PreferenceStore(userRepository: UserRepository, experimentManager: ExperimentManager)
