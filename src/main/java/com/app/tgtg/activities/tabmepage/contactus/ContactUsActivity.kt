/*
 * Lays out a message field, a send button, a hidden spinner and a status text in one column. Send
 * passes kind 15, this activity and the current text to ActionDispatcher. Each non-null value of
 * the view model's sent flow hides the spinner and shows the sent or failed text.
 */
package com.app.tgtg.activities.tabmepage.contactus

import X4.ActionDispatcher
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.GraphActivity
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import s6.ContactUsViewModel

/** Sends a message to support. */
class ContactUsActivity : GraphActivity() {
    val contactUsViewModel: ContactUsViewModel by viewModels()
    /**
     * Set in onCreate; calling showLoading before that throws.
     */
    private lateinit var loading: TGTGLoadingView

    fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = EditText(this)
        val status = TextView(this)
        loading = TGTGLoadingView(this).apply { visibility = View.GONE }
        // The message text is read when the button is clicked, not when the button is built.
        val send = Button(this).apply { setText(R.string.contact_us_send); setOnClickListener { ActionDispatcher(15, this@ContactUsActivity, message.text.toString()).invoke() } }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; listOf(message, send, loading, status).forEach(::addView) })
        lifecycleScope.launch {
            // filterNotNull skips nulls, so only a true or false result changes the screen.
            contactUsViewModel.sent.filterNotNull().collect {
                loading.visibility = View.GONE
                status.setText(if (it) R.string.contact_us_sent else R.string.contact_us_failed)
            }
        }
    }
}
