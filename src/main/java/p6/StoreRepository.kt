package p6

import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.coroutines.flow.MutableStateFlow

/** The store screen's data: the bucket it shows. */
class StoreRepository {
    val shownBucket = MutableStateFlow<DiscoverBucket?>(null)

    fun showBucket(bucket: DiscoverBucket?) {
        shownBucket.value = bucket
    }
}
