package app.actions

import android.view.View
import com.app.tgtg.R

/** Shows the empty (1), error (2) or offline (3) state in the tab; error and offline offer a retry. */
class ManufacturerFragmentRunnable(val fragment: ManufacturerFragment, val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        fragment.navigateFlag = false
        binding.loadingView.visibility = View.GONE
        binding.retryButton.visibility = if (kind == 1) View.GONE else View.VISIBLE
        val text = when (kind) {
            1 -> R.string.manufacturer_empty
            2 -> R.string.manufacturer_error
            else -> R.string.manufacturer_offline
        }
        ManufacturerFragmentAction(fragment, 11)(fragment.getString(text))
    }
}
