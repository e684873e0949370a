/*
 * Holds two suspend jobs that the order activity runs in coroutines. The first collects the order
 * view model's screen state, and when that state is an ApiException with status 404, it shows the
 * order-not-found toast and finishes the activity with its exit transition. The second turns the
 * decor view's window-insets callbacks into a flow and copies each system-bar top and bottom into
 * the activity's viewInsets.
 */
package orderview

import com.app.tgtg.R
import android.widget.Toast
import api.ApiException
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import common.SystemBarInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.Continuation

/** Closes the screen with the "order not found" toast when the backend has no such order. */
class ActivityCollectorJob(private val activity: ManufacturerOrderActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects until the coroutine is cancelled; null, non-exception states and other statuses
        // such as 500 are ignored.
        activity.getOrderViewModel().screenState.collect {
            if ((it as? ApiException)?.httpStatus == 404) {
                Toast.makeText(activity, R.string.order_not_found, Toast.LENGTH_LONG).show()
                activity.finishAfterTransition()
            }
        }
    }
}

/** Keeps the activity's viewInsets at the window's system bar insets. */
class ActivityObserverJob(private val activity: ManufacturerOrderActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbackFlow {
            // Setting this listener replaces any other insets listener on the decor view.
            ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
                trySend(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
                // Passing the insets on to the default handling lets the view and its children
                // still apply them.
                ViewCompat.onApplyWindowInsets(view, insets)
            }
            // Runs when collection stops and detaches the listener, so no further insets are sent
            // to the closed flow.
            awaitClose { ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView, null) }
        }.collect { activity.viewInsets.value = SystemBarInsets(it.top, it.bottom) }
    }
}
