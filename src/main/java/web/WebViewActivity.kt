/*
 * openWebPage logs the page name and starts WebViewActivity with url, title and JavaScript extras.
 * The activity reads these back to set its title and to load the page in a WebView that fills its
 * content.
 */
package web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity

/** Opens [url] in the app's web view, titled with [titleRes]; [name] names the page in the log. */
fun Activity.openWebPage(name: String, url: String, titleRes: Int, javaScript: Boolean) {
    // The log line under the WebPage tag is the only use of name.
    android.util.Log.i("WebPage", name)
    startActivity(
        Intent(this, WebViewActivity::class.java).putExtra("url", url)
            .putExtra("title", getString(titleRes)).putExtra("javaScript", javaScript)
    )
}

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply {
            // JavaScript stays off unless the caller passed true.
            settings.javaScriptEnabled = intent.getBooleanExtra("javaScript", false)
            // The url extra is required, and an intent without one throws here.
            loadUrl(intent.getStringExtra("url")!!)
        })
    }
}
