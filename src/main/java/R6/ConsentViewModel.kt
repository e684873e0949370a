/*
 * Keeps the saved state and a consent screen UUID string as properties; the user repository,
 * tracker, preferences and device token are taken but not stored.
 */
package R6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppPreferences
import app.di.DeviceToken
import discover.UserRepository
import tracking.EventTrackingManager

class ConsentViewModel(
    val savedStateHandle: SavedStateHandle,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    appPreferences: AppPreferences,
    val consentScreenUUID: String,
    deviceToken: DeviceToken
) : ViewModel()
