/*
 * Keeps the saved payment methods in a state flow that starts empty; load fills it from the API,
 * and DeleteCardJob removes entries through the public apiClient.
 */
package D6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.biometric.BioMetricDao
import com.app.tgtg.model.remote.payment.SavedPaymentMethod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentOptionsViewModel(
    val apiClient: ApiService,
    bioMetricDao: BioMetricDao
) : ViewModel() {
    val savedMethods = MutableStateFlow<List<SavedPaymentMethod>>(emptyList())

    fun load() {
        // A success replaces the whole list; a failed fetch leaves the previous list as it was.
        viewModelScope.launch { apiClient.getSavedPaymentMethods().onSuccess { savedMethods.value = it.paymentMethods } }
    }
}
