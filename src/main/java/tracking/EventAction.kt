package tracking

enum class EventAction { ACTION_CLOSE_NPS, ACTION_DISMISS_NPS }

enum class EventParamKey { NPS_SOURCE, NPS_STEP, ORDER_ID, TRACKING_ID, TRACKING_TYPE }
