/*
 * A PaymentRepository that hands its superclass a newly made BioMetricDao and the given API
 * service.
 */
package G4

import android.content.Context
import api.ApiService
import app.biometric.BioMetricDao
import app.checkout.payment.PaymentRepository

class OrderPaymentRepository(context: Context, apiService: ApiService) : PaymentRepository(BioMetricDao(), apiService)
