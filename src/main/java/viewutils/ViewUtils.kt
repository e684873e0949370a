package viewutils

import android.content.res.Resources
import android.view.View

object ViewUtils {
    /**
     * Sets [view]'s bottom padding to [bottom]. Bits 1, 2 and 4 of [keep] keep its left, top and right
     * padding; the sides whose bit is unset take [other].
     */
    fun applyPadding(view: View, other: Int, bottom: Int, keep: Int) = view.setPadding(
        if (keep and 1 != 0) view.paddingLeft else other,
        if (keep and 2 != 0) view.paddingTop else other,
        if (keep and 4 != 0) view.paddingRight else other,
        bottom
    )

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
