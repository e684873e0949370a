package app.di

import android.app.Activity
import web.openWebPage

object WebViewLauncher {
    /** Opens [url] in the app's web view, titled with [titleRes]. */
    fun open(activity: Activity, name: String, url: String, titleRes: Int) = activity.openWebPage(name, url, titleRes, false)
}
