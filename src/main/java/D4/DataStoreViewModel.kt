/*
 * A view model taking saved state and a DataStore, keeping neither.
 */
package D4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class DataStoreViewModel(
    savedStateHandle: SavedStateHandle,
    dataStore: DataStore
) : ViewModel()
