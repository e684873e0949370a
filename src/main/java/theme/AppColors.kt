package theme

/** Colours as packed Compose colour values. */
object AppColors {
    val positiveColor: Long = 0xFF1B7F4C shl 32
    val negativeColor: Long = 0xFFB3261E shl 32
}
