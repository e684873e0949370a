/*
 * A ViewModel constructed with a location manager, a user repository, an event tracking manager
 * and a notification manager.
 */
package s5

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import discover.UserRepository
import managers.LocationManager
import tracking.EventTrackingManager

class SettingsViewModel(
    locationManager: LocationManager,
    userRepository: UserRepository,
    eventTrackingManager: EventTrackingManager,
    notificationManager: NotificationManagerCompat
) : ViewModel()
