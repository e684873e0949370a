// Stand-in for the dependency-injection library's map builder (minified as P8.ReadOnlyMapBuilder):
// fills a map of the expected size and hands it out read-only.
package P8

import java.util.Collections

class ReadOnlyMapBuilder<K, V>(size: Int) {
    private val map = LinkedHashMap<K, V>(size)

    fun put(key: K, value: V) = apply { map[key] = value }

    fun build(): Map<K, V> = Collections.unmodifiableMap(map)
}
