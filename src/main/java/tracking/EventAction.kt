package tracking

enum class EventAction { ACTION_CLOSE_NPS, SCREEN_NPS_SURVEY, SCREEN_ORDER }
