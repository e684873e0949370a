// Stand-in for the dependency-injection library's provider types (minified as ac.*): a provider,
// its once-only memoizing wrapper (handing on to Kotlin's lazy) and a read-only class-key map.
package ac

fun interface Provider<T> {
    fun get(): T
}

object ScopedProviders {
    @JvmStatic
    fun <T> memoize(provider: Provider<T>): Provider<T> = lazy(provider::get).let { Provider { it.value } }
}

class ClassKeyMap(map: Map<String, Any>) : Map<String, Any> by map
