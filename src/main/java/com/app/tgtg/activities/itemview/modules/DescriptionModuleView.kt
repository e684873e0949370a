package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.payment.ui.LayoutActionListener
import com.app.tgtg.R
import databinding.DescriptionBinding

/** An item's description: cut to five lines, with a button that shows it whole. */
class DescriptionModuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = DescriptionBinding(LayoutInflater.from(context).inflate(R.layout.description_module, this, true))

    /** The description's line count, measured on the first layout pass after [setDescription]. */
    var measuredLineCount = 0

    fun setDescription(text: CharSequence) {
        binding.descriptionText.text = text
        binding.descriptionText.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutActionListener(binding.descriptionText, this, binding, 2)
        )
    }
}
