/*
 * A view model taking the API service and event tracking, keeping neither.
 */
package V4

import androidx.lifecycle.ViewModel
import api.ApiService
import tracking.EventTrackingManager

class LoginViewModel(
    apiClient: ApiService,
    eventTrackingManager: EventTrackingManager
) : ViewModel()
