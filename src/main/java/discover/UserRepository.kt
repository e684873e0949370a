/*
 * Reads the user info, user settings and app config as JSON strings from AppSettings.appsettings
 * and decodes them with ApiClient.json. When a key is missing, it falls back to a
 * default-constructed object. Every call reads and decodes the preferences again, and nothing is
 * cached, so the derived getters re-decode on each call.
 */
package discover

import api.ApiClient
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import kotlinx.coroutines.flow.flowOf
import managers.AppSettings

/** The signed-in user's data and settings, as stored in the app's preferences. */
class UserRepository {
    /** The stored preferences, as a flow for preference readers. */
    val data get() = flowOf(AppSettings.appsettings)

    fun currentUser() = getUserInfo()

    /**
     * Only a missing key gives the default UserData(). Malformed stored JSON makes
     * decodeFromString throw.
     */
    fun getUserInfo(): UserData =
        AppSettings.appsettings.getString("userInfo", null)?.let { ApiClient.json.decodeFromString(UserData.serializer(), it) } ?: UserData()

    fun getUserSettings(): UserSettings =
        AppSettings.appsettings.getString("userSettings", null)?.let { ApiClient.json.decodeFromString(UserSettings.serializer(), it) } ?: UserSettings()

    /**
     * The name is fully qualified because the managers.AppSettings import shadows the model class
     * with the same simple name.
     */
    fun getConfig(): com.app.tgtg.model.remote.AppSettings =
        AppSettings.appsettings.getString("appConfig", null)
            ?.let { ApiClient.json.decodeFromString(com.app.tgtg.model.remote.AppSettings.serializer(), it) }
            ?: com.app.tgtg.model.remote.AppSettings()

    fun isJobApplicationEnabled(): Boolean = getUserSettings().jobApplicationEnabled

    /**
     * Returns 0 when the stored user has no loyalty card, including when userInfo is absent and
     * the default UserData is used.
     */
    fun loyaltyProgress(): Int = getUserInfo().mobileUserLoyaltyCard?.stamps ?: 0
}
