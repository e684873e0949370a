package runnables

import android.view.View
import app.actions.ManufacturerFragment
import states.ViewState

/** Kind 22: the delivery tab shows its content state, without a message or retry. */
class IndexedRunnable(kind: Int, val target: Any, val arg: Any?) : Runnable {
    override fun run() {
        val fragment = target as ManufacturerFragment
        fragment.lastViewState = arg as ViewState
        fragment.binding?.retryButton?.visibility = View.GONE
        fragment.binding?.emptyText?.text = ""
    }
}
