package Y6

import X4.ActionDispatcher
import android.app.Activity
import android.text.style.URLSpan

/** Opens the allergen links of an item's text in the app's web view, while [activity] is attached. */
class AllergenLinkHandler(var activity: Activity?) {
    fun onLinkClicked(span: URLSpan) {
        ActionDispatcher(23, this, span).invoke()
    }
}
