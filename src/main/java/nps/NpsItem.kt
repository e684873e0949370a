package nps

import listing.ListItem

/**
 * One order's NPS survey: the score (0 to 10) and the comment the user gives. In the delivery
 * tab's rating row it is also answered, selected, and dismissed with its tracking id and type.
 */
class NpsItem(
    val orderId: String,
    val itemName: String,
    var comment: String?,
    val showComment: Boolean,
    val commentMaxLength: Int
) : ListItem {
    var score: Int? = null
    var step: NpsStep = NpsStep.ViewStateRating
    var answered = false
    var isSelected = false
    var trackingId: String? = null
    var trackingType: String? = null
}
