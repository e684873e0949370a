/* Stand-in for the Compose runtime's Composer companion under its minified name. */
package S

import androidx.compose.runtime.Composer

object l_2 {
    /** The marker of an empty remembered slot. */
    @JvmField
    val b: Any = Composer.Empty
}
