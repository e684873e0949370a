/*
 * Shows a dialog fragment whose only view is a line of text, formatted from a string resource and
 * the storeId argument.
 */
package l6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.tgtg.R

/** A preview of the store in arguments' storeId. */
class StorePreviewFragment : DialogFragment() {
    /**
     * requireArguments throws if the fragment was created without arguments; a missing storeId key
     * passes null to the formatter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = getString(R.string.store_preview, requireArguments().getString("storeId")) }
}
