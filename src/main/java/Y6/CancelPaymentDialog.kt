/*
 * An alert dialog fragment with a message and one positive button, which runs ActionDispatcher
 * kind 24 with this fragment and the orderId argument.
 */
package Y6

import X4.ActionDispatcher
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.di.MainApplication
import com.app.tgtg.R

/** Asks to cancel the third-party payment of the order in arguments' orderId. */
class CancelPaymentDialog : DialogFragment() {
    /**
     * Fetched again from the application component on each read; requireContext throws if the
     * fragment is not attached.
     */
    val eventTrackingManager get() = (requireContext().applicationContext as MainApplication).appComponent.eventTrackingManager.get()

    /**
     * The orderId reaches the dispatcher as null when there are no arguments or no orderId entry.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.cancel_payment_message)
        .setPositiveButton(R.string.cancel_payment) { _, _ -> ActionDispatcher(24, this, arguments?.getString("orderId")).invoke() }
        .create()
}
