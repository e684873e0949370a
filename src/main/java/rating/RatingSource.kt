package rating

/** Where a rating screen was opened from. */
enum class RatingSource { ORDER }
