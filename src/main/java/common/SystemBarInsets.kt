package common

/** The window's top and bottom system bar insets, in pixels. */
data class SystemBarInsets(val top: Int, val bottom: Int)
