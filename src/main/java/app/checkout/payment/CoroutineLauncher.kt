/*
 * Launches coroutines in a given scope, builds an empty PaymentMethodsRequest, and returns a
 * ViewModel's viewModelScope, which is imported here under the name scope.
 */
package app.checkout.payment

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope as scope

object CoroutineLauncher {
    /**
     * Returns the Job so the caller can cancel it.
     */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun buildPaymentMethodsRequest() = PaymentMethodsRequest()
}

object ViewModelScopeKt {
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.scope

    fun scopeOf(viewModel: ViewModel) = viewModelScope(viewModel)
}
