package e5

/** A help-desk entry; its [type] says where it leads. */
class HelpDeskObject(val type: Type) {
    enum class Type { FEEDBACK, CHAT, ARTICLE }
}
