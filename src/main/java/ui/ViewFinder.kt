package ui

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    /** The view of [id] among [rootView]'s descendants, or null. */
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The options bundle that starts an activity with the given enter and exit animations. */
    fun makeCustomAnimation(context: Context, enterAnim: Int, exitAnim: Int): Bundle? =
        ActivityOptions.makeCustomAnimation(context, enterAnim, exitAnim).toBundle()
}
