package B6

import androidx.lifecycle.ViewModel
import discover.DiscoverRepository

class OfflineViewModel(
    discoverRepository: DiscoverRepository
) : ViewModel()
