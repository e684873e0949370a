package tasks

import android.view.animation.Animation
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding2

/** Starts the bottom container's slide. */
class DelayedAnimationRunnable(activity: ItemViewActivity, private val binding: ItemViewBinding2, private val animation: Animation, kind: Int) : Runnable {
    override fun run() = binding.bottomContainer.startAnimation(animation)
}
