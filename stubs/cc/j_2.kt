/* Stand-in for kotlin's lazy() under its minified name. */
package cc

object j_2 {
    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
