/*
 * A view model taking event tracking and the API service, keeping neither.
 */
package Z5

import androidx.lifecycle.ViewModel
import api.ApiService
import tracking.EventTrackingManager

class OnboardingViewModel(
    eventTrackingManager: EventTrackingManager,
    apiClient: ApiService
) : ViewModel()
