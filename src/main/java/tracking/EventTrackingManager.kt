package tracking

import android.util.Log

enum class EventAction { SCREEN_CHECKOUT }

enum class EventParamKey {
    AVAILABLE_STOCK, HAS_PURCHASE_LIMIT, HAS_DEFAULT_PAYMENT_METHOD, IS_SAVED_PAYMENT_METHOD, PAYMENT_METHOD,
    PAYMENT_PROVIDER, THREE_DS_ERROR_MESSAGE, ITEM_ID, STORE_ID, ITEM_TYPE, ADDRESS_PREFILLED,
    NO_DEFAULT_OR_SAVED_PAYMENT_METHOD
}

/** Sends the app's analytics events; the analytics service itself is not part of the app. */
open class EventTrackingManager {
    open fun trackEvent(action: EventAction, params: Map<EventParamKey, Any?>) {
        Log.i("Tracking", "$action $params")
    }

    open fun setProperties(properties: Map<EventParamKey, Any?>) {
        Log.i("Tracking", "properties $properties")
    }
}
