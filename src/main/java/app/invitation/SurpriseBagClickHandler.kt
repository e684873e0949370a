/*
 * One callback type whose id selects how its argument is handled. Id 0 reads it as a star rating
 * and launches the rating screen in the activity's lifecycle scope. Id 1 reads it as an allergens
 * link and opens it or shows a toast. Any other id reads a UI event and acts only on code 11.
 */
package app.invitation

import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import extensions.canOpenWebPage
import kotlinx.coroutines.launch
import ui.UiEvent
import web.openWebPage

internal class SurpriseBagClickHandler(
    private val activity: SurpriseBagOrderActivity,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // Throws for non-numbers; a fractional value is truncated, so 4.7 becomes a rating
                // of 4.
                val rating = (p1 as Number).toInt()
                activity.lifecycleScope.launch {
                    RatingLauncher(activity, rating).invoke()
                }
            }

            1 -> {
                val url = p1 as String
                // Needs both a device able to open web pages and a syntactically valid URL;
                // failing either shows the invalid-link toast.
                if (activity.canOpenWebPage() && URLUtil.isValidUrl(url)) {
                    activity.openWebPage("allergensCustomUrl", url, R.string.allergensCustomUrl, true)
                } else {
                    Toast.makeText(
                        activity, activity.getString(R.string.allergies_link_invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val event = p1 as UiEvent
                // Other event codes are ignored without any feedback.
                if (event.code == 11) {
                    activity.lifecycleScope.launch {
                        SurpriseBagEventAction(activity).invoke()
                    }
                }
            }
        }
    }
}
