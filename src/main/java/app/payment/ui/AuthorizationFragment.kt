/*
 * A dialog that builds its views in code: two text lines, a store-card box, and Pay and Cancel
 * buttons. Both buttons send an AuthorizationPayload through AuthorizationCallback. Pay sends the
 * selected method's payload, or an authorised result once an action step has been shown. Cancel
 * always sends a cancelled result. The payment view model's states and errors are described into
 * the status line, and each description resets pendingAction. handleAuthorization submits a
 * payload in the view model's scope, by the new or old flow depending on the use_new_flow
 * argument.
 */
package app.payment.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.checkout.payment.CoroutineLauncher
import app.checkout.payment.Failed
import app.checkout.payment.PaymentCompleted
import app.checkout.payment.PaymentEvent
import app.checkout.payment.QrCodeState
import app.checkout.payment.RedirectState
import app.checkout.payment.SatispayState
import app.checkout.payment.Thrown
import app.checkout.payment.Threeds2State
import app.checkout.payment2.PaymentSubmitContinuation
import app.checkout.payment2.PaymentViewModel
import app.checkout.payment2.submitPayment
import app.di.GraphViewModelFactory
import app.item.ItemId
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.json.JSONObject

/**
 * The payment of the order just created: the payment component (the provider's own SDK, not part of
 * the app: Pay and Cancel buttons and a store-card box stand in for it) hands the shopper's
 * authorization to [handleAuthorization].
 */
class AuthorizationFragment : DialogFragment() {
    /**
     * viewModels() below builds PaymentViewModel through this factory, which wraps the fragment's
     * default one.
     */
    override val defaultViewModelProviderFactory get() = GraphViewModelFactory(super.defaultViewModelProviderFactory)
    private val viewModel: PaymentViewModel by viewModels()
    private lateinit var progress: TextView
    private lateinit var status: TextView
    /**
     * Set by describe. It is true while the last described event was a QR, redirect, 3DS2 or
     * Satispay step, so Pay then sends action details instead of the method.
     */
    private var pendingAction = false

    /**
     * Read again on each use. The arguments must hold a PaymentMethods under
     * selectedPaymentMethod, or the !! throws.
     */
    private val method get() = BundleCompat.getParcelable(requireArguments(), "selectedPaymentMethod", PaymentMethods::class.java)!!

    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val context = requireContext()
        progress = TextView(context).apply { setText(R.string.payment_preparing) }
        status = TextView(context)
        val store = CheckBox(context).apply { setText(R.string.payment_store_card) }
        val pay = Button(context).apply {
            setText(R.string.pay)
            setOnClickListener {
                // A method with no stored payload sends an empty object, giving
                // {"paymentMethod":{}}.
                val payload = if (pendingAction) JSONObject().put("details", JSONObject().put("resultCode", "Authorised"))
                else JSONObject().put("paymentMethod", JSONObject(method.adyenPayload ?: "{}"))
                // A method without a payment type is passed as ordinal 0.
                AuthorizationCallback(this@AuthorizationFragment, method.paymentType?.ordinal ?: 0)
                    .onAuthorization(AuthorizationPayload(payload.toString(), store.isChecked))
            }
        }
        val cancel = Button(context).apply {
            setText(R.string.cancel_payment)
            // Cancel ignores the store-card box and sends a fixed Cancelled result code.
            setOnClickListener { AuthorizationCallback(this@AuthorizationFragment, 0).onAuthorization(AuthorizationPayload("""{"details":{"resultCode":"Cancelled"}}""")) }
        }
        // Both observers write the same status line, so the latest event wins. Tying them to the
        // view lifecycle stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { status.text = describe(it) }
        viewModel.thrown.observe(viewLifecycleOwner) { status.text = describe(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(progress, status, store, pay, cancel).forEach(::addView)
        }
    }

    private fun describe(event: PaymentEvent): String {
        // This is recomputed on every event, so a later non-action event such as Failed returns
        // Pay to sending the method.
        pendingAction = event is QrCodeState || event is RedirectState || event is Threeds2State || event is SatispayState
        return when (event) {
            is QrCodeState -> getString(R.string.payment_qr_code, event.action.qrCodeData)
            is RedirectState -> getString(R.string.payment_redirect, event.action.url)
            is Threeds2State -> getString(R.string.payment_threeds2)
            is SatispayState -> getString(R.string.payment_satispay)
            is PaymentCompleted -> getString(R.string.payment_completed, event.orderId)
            is Failed -> getString(R.string.payment_failed_reason, event.reason)
            is Thrown -> getString(R.string.payment_failed_reason, event.throwable.message)
            else -> event::class.simpleName.orEmpty()
        }
    }

    /**
     * progress is assigned in onCreateView; calling this before then throws because the lateinit
     * is still unset.
     */
    fun hideProgress() {
        progress.visibility = View.GONE
    }

    fun handleAuthorization(authorizationPayload: AuthorizationPayload) {
        // The arguments must hold an ItemId under itemId. It is read on the calling thread, before
        // the launch.
        val itemId = BundleCompat.getParcelable(requireArguments(), "itemId", ItemId::class.java)!!.value
        val provider = method.paymentProvider
        // Runs in the view model's scope, so the submission keeps going even if the dialog's view
        // is destroyed.
        CoroutineLauncher.launch(viewModel.viewModelScope) {
            // getBoolean returns false when the key is absent, which selects submitPayment.
            if (requireArguments().getBoolean("use_new_flow")) {
                PaymentSubmitContinuation(viewModel, itemId, provider, authorizationPayload).run()
            } else {
                viewModel.submitPayment(itemId, provider, authorizationPayload)
            }
        }
    }
}
