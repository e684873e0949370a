// Stand-in for Coil's minified image-request target (coil.target.Target): the three drawable callbacks.
package G3

import android.graphics.drawable.Drawable

interface Target {
    fun a(drawable: Drawable?)
    fun d(drawable: Drawable?)
    fun e(drawable: Drawable?)
}
