/*
 * Each time it runs, this Runnable starts the given animation on the item view binding's bottom
 * container, given the activity, binding, animation and kind.
 */
package tasks

import android.view.animation.Animation
import com.app.tgtg.activities.itemview.ItemViewActivity
import databinding.ItemViewBinding

/** Starts the bottom container's slide. */
class DelayedAnimationRunnable(activity: ItemViewActivity, private val binding: ItemViewBinding, private val animation: Animation, kind: Int) : Runnable {
    override fun run() = binding.bottomContainer.startAnimation(animation)
}
