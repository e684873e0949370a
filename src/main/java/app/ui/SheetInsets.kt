package app.ui

/** The window insets a bottom sheet keeps clear, in pixels. */
data class SheetInsets(val bottom: Int)
