package ui

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    /** The view of [id] among [rootView]'s descendants, or null. */
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
