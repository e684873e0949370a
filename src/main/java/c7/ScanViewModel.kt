package c7

import androidx.lifecycle.ViewModel
import app.di.DiscoverCache
import app.di.NetworkMonitor

class ScanViewModel(
    discoverCache: DiscoverCache,
    networkMonitor: NetworkMonitor
) : ViewModel()
