/*
 * A coroutine job that sets the given BooleanState to true and does nothing else.
 */
package V5

import S.BooleanState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks [loading]. */
class SetLoadingJob(val loading: BooleanState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
    }
}
