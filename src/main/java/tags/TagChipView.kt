package tags

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.payment.ui.LayoutActionListener
import databinding.TagRowBinding

/** A chip that shows the tag, a string resource. */
class TagChipView(context: Context, tag: Int) : TextView(context) {
    init {
        setText(tag)
        gravity = Gravity.CENTER
        maxLines = 1
        setPadding(24, 12, 24, 12)
        setBackgroundColor(0xFFD6EFE6.toInt())
        setTextColor(0xFF00604E.toInt())
    }
}

/**
 * A row with one chip per tag of [fragment]'s "tags" argument; its first layout pass runs [caseIndex]
 * of LayoutActionListener, which rebuilds the row when it overflows.
 */
fun tagRow(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, caseIndex: Int): TagRowBinding {
    val binding = TagRowBinding.inflate(inflater, container, false)
    val tags = HashSet(fragment.arguments?.getIntegerArrayList("tags").orEmpty())
    tags.forEach { binding.tagContainer.addView(TagChipView(fragment.requireActivity(), it)) }
    if (tags.isNotEmpty()) {
        binding.tagContainer.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutActionListener(binding.tagContainer, fragment, tags, caseIndex)
        )
    }
    return binding
}
