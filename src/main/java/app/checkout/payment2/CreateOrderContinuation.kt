/*
 * Creates an order for the checkout's current item, using the chosen quantity and the selected
 * address, and keeps loadingState raised during the request. A successful state stores the order
 * id and opens AuthorizationFragment with data from the payment fragment's view model. Other
 * states go to orderStateState, and request failures go to errorState.
 */
package app.checkout.payment2

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.checkout.payment.CoroutineLauncher
import app.checkout.payment.ViewModelScopeKt
import app.item.ItemId
import logging.ErrorReporter
import app.payment.ui.AuthorizationFragment
import app.payment.ui.PaymentFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.BasicItemInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import android.os.Bundle

internal class CreateOrderContinuation(
    private val viewModel: CheckoutViewModel,
    private val fragment: PaymentFragment
) {
    suspend fun run() {
        val itemId: String
        val currentItem: BasicItem? = viewModel.currentItem()
        // If the item or its information is missing, the call ends before loading starts, so no
        // state is emitted.
        if (currentItem == null) {
            return
        } else {
            val information: BasicItemInformation? = currentItem.information
            if (information == null) {
                return
            } else {
                itemId = information.itemId
            }
        }

        viewModel.loadingState.emit(true)
        val quantity = viewModel.quantity.value
        // The delivery code is null when no address is selected.
        val result = viewModel.paymentRepository.createOrderV8(
            itemId,
            quantity = quantity,
            deliveryCode = viewModel.selectedAddress.value?.userAddressId
        )
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.errorState().emit(error)
            return
        }
        val response = result.getOrThrow()
        val state = response.state
        if (state == CreateOrderResponse.CreateOrderState.SUCCESS) {
            // Stored under "orderId"; it is null when the response carries no order.
            viewModel.savedStateHandle["orderId"] = response.order?.orderId
            // The item id is read again from the fragment's own view model. If it is missing, a
            // CheckoutCoroutine is launched in that view model's scope, the fragment is reset and
            // a payment-failed toast is shown.
            val fragmentItemId = fragment.viewModel().currentItem()?.information?.itemId
            if (fragmentItemId == null) {
                val scope = ViewModelScopeKt.viewModelScope(fragment.viewModel())
                CoroutineLauncher.launch(
                    scope = scope,
                    block = CheckoutCoroutine(fragment.viewModel(), false, null)
                )
                fragment.isShowing = false
                fragment.viewModel().reset()
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.payment_failed_message),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                try {
                    val paymentMethod = fragment.viewModel().paymentMethod.value
                    // The !! on the return URL and on the current item throws inside the try, so
                    // missing arguments land in the catch below.
                    val returnUrl = fragment.requireArguments().getString("return_url")!!
                    val orderCreatedAt = System.currentTimeMillis()
                    val currentItemId = fragment.viewModel().currentItem()!!.information.itemId
                    AuthorizationFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("selectedPaymentMethod", paymentMethod)
                            putBoolean("isDonation", false)
                            putBoolean("use_new_flow", true)
                            putString("returnUrl", returnUrl)
                            putLong("orderCreatedAt", orderCreatedAt)
                            putParcelable("itemId", ItemId(currentItemId))
                        }
                    }.also {
                        // The payment fragment is dismissed with state loss allowed before the
                        // authorization fragment is shown under the "EmbeddedPaymentFragment" tag.
                        // The cast throws if the host is not an AppCompatActivity, and the catch
                        // handles that.
                        fragment.dismissAllowingStateLoss()
                        it.show(
                            (fragment.requireActivity() as AppCompatActivity).supportFragmentManager,
                            "EmbeddedPaymentFragment"
                        )
                    }
                } catch (e: Exception) {
                    // Any exception while building or showing the screen is reported. The fragment
                    // is then reset and a provider-not-supported toast appears.
                    ErrorReporter.report(e)
                    fragment.isShowing = false
                    fragment.viewModel().reset()
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.payment_provider_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Loading is cleared on the success path after either branch, including the failure
            // toasts.
            viewModel.loadingState.emit(false)
        } else {
            viewModel.loadingState.emit(false)
            viewModel.orderStateState.emit(state)
        }
    }
}
