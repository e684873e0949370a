/* Stand-in for lifecycle-viewmodel-ktx's viewModelScope under its minified name. */
package Y7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object g_2 {
    @JvmStatic
    fun G(viewModel: ViewModel) = viewModel.viewModelScope
}
