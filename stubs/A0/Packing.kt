// Stand-in for the minified packing helper of androidx.compose.ui.util: hands on to the real packInts.
package A0

object Packing {
    @JvmStatic fun packInts(first: Int, second: Int): Long = androidx.compose.ui.util.packInts(first, second)
}
