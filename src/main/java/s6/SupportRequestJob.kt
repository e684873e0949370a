package s6

import app.di.MainApplication
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends [message] to support; the view model then holds whether it was sent. */
class SupportRequestJob(val viewModel: ContactUsViewModel, val message: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = (viewModel.app as MainApplication).appComponent.apiClient.get()
        viewModel.sent.value = api.createConsumerSupportRequest(ConsumerSupportRequest(message)).isSuccess
    }
}
