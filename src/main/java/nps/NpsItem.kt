package nps

/** One order's NPS survey: the score (0 to 10) and the comment the user gives. */
class NpsItem(
    val orderId: String,
    val itemName: String,
    var comment: String?,
    val showComment: Boolean,
    val commentMaxLength: Int
) {
    var score: Int? = null
    var step: NpsStep = NpsStep.ViewStateRating
}
