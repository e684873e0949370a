/*
 * A view model taking a discover repository it does not keep.
 */
package Y4

import androidx.lifecycle.ViewModel
import discover.DiscoverRepository

class OrdersViewModel(
    discoverRepository: DiscoverRepository
) : ViewModel()
