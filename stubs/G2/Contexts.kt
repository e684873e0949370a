// Stand-in for the dependency-injection library's context helper (minified as G2.Contexts):
// the Application behind a context.
package G2

import android.app.Application
import android.content.Context

object Contexts {
    @JvmStatic
    fun requireApplication(context: Context?): Application? = context?.applicationContext as Application?
}
