/* Stand-in for kotlin's collection builders under their minified name. */
package dc

object A_2 {
    /** mutableListOf(elements) */
    @JvmStatic
    fun i(elements: Array<out Any?>): MutableList<Any?> = elements.toMutableList()
}
