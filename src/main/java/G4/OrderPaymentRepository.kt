package G4

import android.content.Context
import api.ApiService

class OrderPaymentRepository(context: Context, apiService: ApiService)
