package B6

import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Removes [item]'s store from the hidden stores; the list then holds the stores still hidden. */
class RemoveHiddenStoreJob(val viewModel: HiddenStoresViewModel, val item: BasicItem, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stores = viewModel.hiddenStores
        viewModel.discoverRepository.removeHiddenStore(RemoveHiddenStoreRequest(item.store.storeId))
            .onSuccess { stores.value = stores.value - item }
    }
}
