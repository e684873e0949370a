/*
 * Shows a single text whose string is chosen from the intent's boolean flags.
 */
package com.app.tgtg.activities.login

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.app.tgtg.R

/** The login screen: says why it opened (logged out, unauthorized or account deleted). */
class LoginActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(
                when {
                    // The deleted flag is checked first, so it wins when both flags are set; with
                    // neither flag set, the plain title shows.
                    intent.getBooleanExtra("deleted", false) -> R.string.login_deleted
                    intent.getBooleanExtra("unauthorized", false) -> R.string.login_unauthorized
                    else -> R.string.login_title
                }
            )
        })
    }
}
