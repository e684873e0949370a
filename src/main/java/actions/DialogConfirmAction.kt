package actions

/** The order screen's dialog confirm: X4.ActionDispatcher's kind 10. */
typealias DialogConfirmAction = X4.ActionDispatcher
