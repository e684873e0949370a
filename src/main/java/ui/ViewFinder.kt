package ui

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle

object ViewFinder {
    /** The options bundle that starts an activity with the given enter and exit animations. */
    fun makeCustomAnimation(context: Context, enterAnim: Int, exitAnim: Int): Bundle? =
        ActivityOptions.makeCustomAnimation(context, enterAnim, exitAnim).toBundle()
}
