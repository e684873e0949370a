package tracking

import android.util.Log

/** Tracks app events; with no analytics service here, each event goes to the log. */
class EventTrackingManager {
    fun track(action: EventAction) {
        Log.i("EventTracking", action.name)
    }

    fun trackEvent(action: EventAction, params: Map<*, *>) {
        Log.i("EventTracking", "${action.name} $params")
    }
}
