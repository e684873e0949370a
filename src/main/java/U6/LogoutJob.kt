/*
 * A coroutine job that calls logout on the application component's API client; runCatching
 * discards any exception, so a failed logout is not reported.
 */
package U6

import app.di.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Logs the user out on the backend. */
class LogoutJob(val viewModel: ProfileSettingsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.getApplication<MainApplication>().appComponent.apiClient.get().logout() }
    }
}
