/*
 * Builds three plain views in code: a row of tag labels, a list of rating rows and a loading
 * overlay that attaches itself to a container. Rating rows report through an ItemCallback, and
 * clicking a rate button rebuilds every row with that row selected. The overlay is added once and
 * afterwards only shown or hidden.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.app.tgtg.R
import listing.ItemCallback
import nps.NpsItem

/** A row of tag labels. */
class TagsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setTags(tags: List<String>) {
        // Old labels are cleared first, so calling setTags twice shows only the second list.
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag
                setPadding(12, 4, 12, 4)
                setTextColor(context.getColor(R.color.white))
                setBackgroundColor(context.getColor(R.color.green400))
            })
        }
    }
}

/**
 * The orders to rate, one row each: rating an order reports it through onItemClick, closing it
 * through onIndexChanged. The selected order's name is shown in bold.
 */
class NpsRatingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setItemViews(items: List<NpsItem>, selected: Int, callback: ItemCallback) {
        removeAllViews()
        items.forEachIndexed { index, item ->
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    text = item.itemName
                    // Only the row whose index equals selected is bold, so passing -1 leaves every
                    // row normal.
                    setTypeface(null, if (index == selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                    // Zero width with weight 1 lets the name take whatever space is left after the
                    // two buttons.
                    layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                })
                addView(Button(context).apply {
                    setText(if (item.answered) R.string.rated else R.string.rate)
                    // An answered item's button reads "rated" and is disabled, so its click
                    // listener cannot fire.
                    isEnabled = !item.answered
                    setOnClickListener {
                        callback.onItemClick(item, index)
                        // Rebuilds all rows with the clicked row selected; whether that row's
                        // button then shows as rated depends on item.answered after onItemClick.
                        setItemViews(items, index, callback)
                    }
                })
                addView(Button(context).apply {
                    setText(R.string.close)
                    // Closing only reports the index; the rows are not rebuilt.
                    setOnClickListener { callback.onIndexChanged(index) }
                })
            })
        }
    }
}

/** A progress indicator laid over a screen's content while it loads. */
class LoadingOverlay(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
    }

    fun show(view: View?) {
        // The overlay attaches itself only when it has no parent and view is a ViewGroup; with
        // null or a non-group view it stays detached but is still marked visible.
        if (parent == null) (view as? ViewGroup)?.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.VISIBLE
    }

    fun hide() {
        // This only hides the overlay, which stays attached, so a later show reuses it without
        // adding it again.
        visibility = View.GONE
    }
}
