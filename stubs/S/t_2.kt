/* Stand-in for the Compose runtime's composable-lambda factory under its minified name. */
package S

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object t_2 {
    @JvmStatic
    fun y(composer: m_2, key: Int, block: Any): ComposableLambda = composableLambda(composer.c, key, true, block)
}
