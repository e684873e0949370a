/*
 * A checkout dialog built in code: a summary line, a status line and a Pay button that runs
 * CreateOrderContinuation. On a fresh start, or when the held item differs from the activity's, it
 * resets the app-level checkout view model. It then loads the item there and into the address view
 * model, and launches the checkout coroutine. Collectors in lifecycleScope pick a payment method
 * once methods arrive and rebuild the summary on any input change. Countdown, order-state and
 * error updates go to the status line.
 */
package app.payment.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checkout.payment.CoroutineLauncher
import app.checkout.payment2.AddressViewModel
import app.checkout.payment2.CheckoutCoroutine
import app.checkout.payment2.CreateOrderContinuation
import app.checkout.payment2.trackCheckout
import app.di.GraphViewModelFactory
import app.di.MainApplication
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.response.ProviderType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import managers.AppSettings
import managers.DynamicPriceStore

/** The checkout sheet of the item that its activity shows. */
class PaymentFragment : DialogFragment() {
    var isShowing = false
    override val defaultViewModelProviderFactory get() = GraphViewModelFactory(super.defaultViewModelProviderFactory)
    /**
     * Taken from the app component rather than viewModels(), and created lazily, so the fragment
     * must be attached to its activity at first use.
     */
    private val checkoutViewModel by lazy { (requireActivity().application as MainApplication).appComponent.checkoutViewModel.get() }
    private val addressViewModel: AddressViewModel by viewModels()

    fun viewModel() = checkoutViewModel

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val context = requireContext()
        val summary = TextView(context)
        val status = TextView(context)
        val pay = Button(context).apply {
            setText(R.string.pay)
            setOnClickListener { lifecycleScope.launch { CreateOrderContinuation(checkoutViewModel, this@PaymentFragment).run() } }
        }
        // The host must be an ItemViewActivity or the cast throws; a null item skips the setup
        // below.
        val item = (requireActivity() as ItemViewActivity).item
        // A recreated fragment whose checkout still holds the same item id keeps its state, so no
        // reset happens after a rotation.
        if (item != null && (state == null || checkoutViewModel.currentItem()?.information?.itemId != item.information.itemId)) {
            checkoutViewModel.reset()
            checkoutViewModel.item.value = item
            addressViewModel.load(item)
            // The flag passed is whether the item's type is MANUFACTURER.
            CoroutineLauncher.launch(checkoutViewModel.viewModelScope, CheckoutCoroutine(checkoutViewModel, item.itemType == ItemType.MANUFACTURER, null))
        }
        isShowing = true
        val vm = checkoutViewModel
        lifecycleScope.launch {
            vm.paymentMethodsState.collect { methods ->
                if (methods.isEmpty()) return@collect
                val saved = methods.filter { it.providerType == ProviderType.ADYEN_SAVED_PAYMENT }
                // The key uses the dynamic-price prefix, or the text null when there is none; for
                // example, prefix p1 gives p1_resumePaymentDataSelectedPaymentMethod.
                val pending = AppSettings.settings.getString("${DynamicPriceStore.keyPrefix() ?: "null"}_resumePaymentDataSelectedPaymentMethod", null)
                val chosen = vm.paymentMethod.value
                // The resumed method is found only when a method's JSON equals the stored string
                // exactly.
                addressViewModel.trackCheckout(saved, chosen, saved.firstOrNull(), chosen != null || saved.isNotEmpty(), methods[0], methods.firstOrNull { it.toJson() == pending })
                // The address view model's selection wins; otherwise the first method is chosen,
                // replacing any earlier pick on every emission.
                vm.paymentMethod.value = addressViewModel.selectedPaymentMethodFlow.value ?: methods[0]
            }
        }
        lifecycleScope.launch {
            // combine emits only after all four flows have produced a value. After that, any
            // change rebuilds the text, using - or 0 for missing parts.
            combine(vm.paymentMethod, vm.countdownState, addressViewModel.priceFlow, vm.deliveryAddressState) { method, seconds, price, address ->
                getString(R.string.checkout_summary, method?.paymentType?.name ?: "-", price ?: 0, address?.addressLine ?: "-", seconds)
            }.collect { summary.text = it }
        }
        // A false warning leaves the status line as it is.
        lifecycleScope.launch { vm.countdownWarning.collect { if (it) status.setText(R.string.checkout_hurry) } }
        // This collector and the error collector below share the status line, so the latest
        // emission from either is what shows.
        lifecycleScope.launch { vm.orderStateState.collect { status.text = it.name } }
        lifecycleScope.launch { vm.errorState().collect { status.text = getString(R.string.checkout_error, it.message) } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(summary, status, pay).forEach(::addView)
        }
    }
}
