/* Stand-in for kotlin's map builders under their minified name. */
package dc

object V_2 {
    /** mapOf(pairs) */
    @JvmStatic
    fun <K, V> g(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    /** hashMapOf(pairs) */
    @JvmStatic
    fun <K, V> f(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
