// Stand-in for the minified kotlinx.coroutines flow operator (package ka): the real first().
package ka

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowOperators {
    @JvmStatic suspend fun awaitFirst(flow: Flow<Any?>): Any? = flow.first()
}
