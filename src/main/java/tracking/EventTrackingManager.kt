/*
 * Each tracking call writes one info line under the EventTracking tag, and the tests read these
 * lines back through ShadowLog.
 */
package tracking

import analytics.Impression
import android.util.Log

/** Tracks app events; with no analytics service here, each event goes to the log. */
open class EventTrackingManager {
    fun track(action: EventAction) {
        Log.i("EventTracking", action.name)
    }

    /**
     * Logs "ORDER " followed by the arguments as a list, nulls included, for example "ORDER [Magic
     * Bag, null, null, Cafe, 42]".
     */
    fun trackOrder(vararg properties: Any?) {
        Log.i("EventTracking", "ORDER ${properties.toList()}")
    }

    fun track(impression: Impression) {
        Log.i("EventTracking", "impression $impression")
    }

    fun trackScreen(screen: String) {
        Log.i("EventTracking", "screen $screen")
    }

    /**
     * Wraps the one pair in a single-entry map, so the log line looks like
     * "ACTION_CANCEL_THIRDPARTY_PAYMENT {ORDER_ID=o1}".
     */
    fun trackEvent(action: EventAction, key: EventParamKey, value: Any?) = trackEvent(action, mapOf(key to value))

    /**
     * Because this method is open, a subclass override also receives the calls that come through
     * the one-pair overload.
     */
    open fun trackEvent(action: EventAction, params: Map<EventParamKey, Any?>) {
        Log.i("EventTracking", "$action $params")
    }

    fun setProperties(properties: Map<EventParamKey, Any?>) {
        Log.i("EventTracking", "properties $properties")
    }
}
