/*
 * Each time it runs, this Runnable starts the given animation on the menu item binding's bottom
 * container.
 */
package runners

import android.view.animation.Animation
import databinding.MenuItemBinding

/** Starts the bottom container's slide. */
class AnimateRunnable(private val binding: MenuItemBinding, private val animation: Animation, kind: Int) : Runnable {
    override fun run() = binding.bottomContainer.startAnimation(animation)
}
