package nps

import listing.ListItem

/** One order to rate. The last constructor argument is a leftover default mask and is not read. */
class NpsItem(val orderId: String, val itemName: String, var comment: String?, var isSelected: Boolean, defaults: Int) : ListItem {
    var answered = false
    var step = NpsStep.ViewStateRating
    var trackingId: String? = null
    var trackingType: String? = null
}

enum class NpsStep { ViewStateRating }
