// Stand-in for androidx.core's minified bundleOf (the real one).
package l1

import androidx.core.os.bundleOf

object BundleFactory {
    fun create(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
