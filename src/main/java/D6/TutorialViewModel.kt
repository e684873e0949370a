package D6

import androidx.lifecycle.ViewModel
import api.ApiService
import app.biometric.BioMetricDao

class TutorialViewModel(
    apiClient: ApiService,
    bioMetricDao: BioMetricDao
) : ViewModel()
