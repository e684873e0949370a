package managers

import android.content.SharedPreferences

/** Per-user values kept in the app's preferences. */
object DynamicPriceStore {
    fun getPreferences(): SharedPreferences = AppSettings.appsettings

    fun getCurrentUserKey(): String? = getPreferences().getString("currentUserId", null)
}
