/*
 * Opens the rating screen for the current surprise-bag order after a 350 ms pause. If the view
 * model's order state holds an order, it cancels the activity's local notification and starts the
 * rating activity for a result. The intent carries the order, the chosen rating and an order
 * source, and the screen slides up.
 */
package app.invitation

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.surprisebag.SurpriseBagOrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import kotlinx.coroutines.delay
import rating.RatingSource
import ui.ViewFinder

internal class RatingLauncher(
    private val activity: SurpriseBagOrderActivity,
    private val rating: Int,
) {
    suspend operator fun invoke() {
        delay(350)
        // A null order state means nothing is launched and the notification is left alone.
        activity.surpriseBagViewModel().orderStore.orderState.value?.let { order ->
            activity.localNotificationManager.cancel()
            val source = RatingSource.ORDER
            val intent = Intent(activity, RatingActivity::class.java)
            intent.putExtra("order", order)
            intent.putExtra("rating", rating)
            intent.putExtra("source", source)
            activity.startActivityForResult(
                intent,
                128,
                ViewFinder.makeCustomAnimation(
                    activity, R.anim.slide_in_up, R.anim.no_change_animation
                )
            )
        }
    }
}
