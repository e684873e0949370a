// Stand-in for androidx.compose.ui.graphics.ColorFilter under its minified name: holds the real one.
package k0

class ColorFilter(@JvmField val filter: androidx.compose.ui.graphics.ColorFilter)
