/*
 * Sealed interface with exactly three implementations: feedback, chat and article actions.
 */
package d5

/** A help-desk destination. */
sealed interface HelpDeskAction

class HelpDeskFeedbackAction : HelpDeskAction

class HelpDeskChatAction : HelpDeskAction

class HelpDeskArticleAction : HelpDeskAction
