/*
 * A ViewModel that takes a DiscoverCache when it is constructed.
 */
package w4

import androidx.lifecycle.ViewModel
import app.di.DiscoverCache

class FeedViewModel(
    discoverCache: DiscoverCache
) : ViewModel()
