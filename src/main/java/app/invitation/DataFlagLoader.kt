/*
 * Suspends until the first value of a preference flow over the repository data arrives, returning
 * false if the flow completes without emitting.
 */
package app.invitation

import kotlinx.coroutines.flow.firstOrNull
import preferences.PreferenceFlow

internal class DataFlagLoader(
    private val viewModel: InvitationViewModel,
) {
    suspend operator fun invoke(): Boolean {
        val flagFlow = PreferenceFlow(viewModel.repository.data, 6)
        return flagFlow.firstOrNull() ?: false
    }
}
