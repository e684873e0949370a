package itemanimation

import android.view.View
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding

/** Kind 0 shows the bottom container as its slide starts; kind 1, its end, does nothing more. */
class ItemViewAnimationListener(activity: ItemViewActivity, private val binding: ItemViewBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) binding.bottomContainer.visibility = View.VISIBLE
    }
}
