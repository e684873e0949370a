/*
 * Collects the flow in the calling coroutine and runs the suspend action on each value in order,
 * returning only when the flow completes.
 */
package flows

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectValues(action: suspend (T) -> Unit) = collect { action(it) }
