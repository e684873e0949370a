package tracking

enum class EventAction { APP_POTENTIALLY_GOOD_USER_SIGNED_UP }
