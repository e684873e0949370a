/*
 * Reads per-user and location values straight from the app-wide preferences without caching, so
 * each call sees the latest stored value. Every method goes through getPreferences, so
 * AppSettings.init must run first.
 */
package managers

import android.content.SharedPreferences

/** Per-user values kept in the app's preferences. */
object DynamicPriceStore {
    fun getPreferences(): SharedPreferences = AppSettings.appsettings

    fun getCurrentUserKey(): String? = getPreferences().getString("currentUserId", null)

    fun keyPrefix(): String? = getCurrentUserKey()

    /**
     * With no stored user id, the key prefix is the literal text "null", so signed-out reads all
     * share one key.
     */
    fun getCardShownTimeStamp(): Long = getPreferences().getLong((getCurrentUserKey() ?: "null") + "dpCardShownTimeStamp", 0L)

    /**
     * The value is stored as a string; a missing one gives 0.0, and a non-numeric one throws
     * NumberFormatException.
     */
    fun getSavedLatitude(): Double = getPreferences().getString("savedLatitude", null)?.toDouble() ?: 0.0

    fun getSavedLongitude(): Double = getPreferences().getString("savedLongitude", null)?.toDouble() ?: 0.0
}
