/*
 * Holds the hidden stores as a state flow that starts empty; RemoveHiddenStoreJob reads the public
 * repository and shrinks this list.
 */
package B6

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.BasicItem
import discover.DiscoverRepository
import kotlinx.coroutines.flow.MutableStateFlow

class HiddenStoresViewModel(
    val discoverRepository: DiscoverRepository
) : ViewModel() {
    val hiddenStores = MutableStateFlow<List<BasicItem>>(emptyList())
}
