package ui

/** An event that a screen hands to its activity, told apart by [code]. */
class UiEvent(val code: Int)
