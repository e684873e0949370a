package discover

import api.ApiClient
import com.app.tgtg.model.remote.UserData
import managers.AppSettings

/** The signed-in user's data, as stored in the app's preferences. */
class UserRepository {
    fun getUserInfo(): UserData =
        AppSettings.appsettings.getString("userInfo", null)?.let { ApiClient.json.decodeFromString(UserData.serializer(), it) } ?: UserData()

    fun loyaltyProgress(): Int = getUserInfo().mobileUserLoyaltyCard?.stamps ?: 0
}
