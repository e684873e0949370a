package extensions

import android.content.Context
import android.content.pm.PackageManager

/** Whether this device can show web pages in the app (it has a WebView). */
fun Context.canOpenWebPage() = packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
