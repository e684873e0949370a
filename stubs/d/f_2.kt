/* Stand-in for activity-compose's setContent under its minified name. */
package d

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object f_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, content: Function2<Composer, Int, *>) =
        activity.setContent { content(currentComposer, 0) }
}
