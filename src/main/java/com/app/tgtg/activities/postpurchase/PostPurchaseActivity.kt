/*
 * Builds a vertical layout of two buttons. Each button passes kind 13, this activity and its
 * PostPurchaseAction to ActionDispatcher. handleAction carries out an action: DONE finishes the
 * activity, and SHARE opens a chooser for plain text.
 */
package com.app.tgtg.activities.postpurchase

import X4.ActionDispatcher
import Y5.PostPurchaseAction
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import com.app.tgtg.R

/** Shown after a purchase: done closes it, share shares the order. */
class PostPurchaseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The list order sets the button order, with share above done.
        for ((text, action) in listOf(R.string.post_purchase_share to PostPurchaseAction.SHARE, R.string.post_purchase_done to PostPurchaseAction.DONE)) {
            layout.addView(Button(this).apply { setText(text); setOnClickListener { ActionDispatcher(13, this@PostPurchaseActivity, action).invoke() } })
        }
        setContentView(layout)
    }

    companion object {
        fun handleAction(activity: PostPurchaseActivity, action: PostPurchaseAction) {
            when (action) {
                PostPurchaseAction.DONE -> activity.finish()
                // The share text includes this intent's orderId extra, which is null when the
                // extra is absent. The chooser is given no title.
                PostPurchaseAction.SHARE -> activity.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.post_purchase_share_text, activity.intent.getStringExtra("orderId"))),
                        null
                    )
                )
            }
        }
    }
}
