package Y6

import android.app.Activity

/** Opens the allergen links of an item's text in the app's web view, while [activity] is attached. */
class AllergenLinkHandler(val activity: Activity?)
