package manufacturers

import android.view.View
import databinding.MenuItemBinding

/** Shows the bottom container as its slide starts. */
class ManufacturerFaqCallback(private val binding: MenuItemBinding, kind: Int) : () -> Unit {
    override fun invoke() {
        binding.bottomContainer.visibility = View.VISIBLE
    }
}
