/*
 * Builds a vertical card with a fixed title above a progress line, which stays hidden until
 * showProgress fills it with a stamp count.
 */
package com.app.tgtg.activities.tabprofile.loyaltycard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/** The user's loyalty card; its progress line shows once [showProgress] is called. */
class LoyaltyCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val progress = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.loyalty_card); textSize = 18f })
        addView(progress)
    }

    /**
     * Each call replaces the text and makes the line visible; nothing in this class hides it
     * again.
     */
    fun showProgress(stamps: Int) {
        progress.text = context.getString(R.string.loyalty_card_progress, stamps)
        progress.visibility = VISIBLE
    }
}
