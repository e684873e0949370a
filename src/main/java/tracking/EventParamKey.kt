package tracking

enum class EventParamKey { ORDER_ID }
