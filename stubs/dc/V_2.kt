/* Stand-in for kotlin's map builders under their minified name. */
package dc

object V_2 {
    /** mapOf(pairs) */
    @JvmStatic
    fun g(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(*pairs)

    /** hashMapOf(pairs) */
    @JvmStatic
    fun f(vararg pairs: Pair<Any?, Any?>): HashMap<Any?, Any?> = hashMapOf(*pairs)
}
