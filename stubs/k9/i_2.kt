/* Stand-in for lifecycle-runtime-ktx's lifecycleScope under its minified name. */
package k9

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object i_2 {
    @JvmStatic
    fun i(owner: LifecycleOwner) = owner.lifecycleScope
}
