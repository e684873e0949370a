package Y5

/** What the post-purchase screen's buttons ask for. */
enum class PostPurchaseAction { DONE, SHARE }
