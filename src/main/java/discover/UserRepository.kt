package discover

import api.ApiClient
import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.flow.flowOf
import managers.AppSettings

/** The signed-in user's data and settings, as stored in the app's preferences. */
class UserRepository {
    /** The stored preferences, as a flow for preference readers. */
    val data get() = flowOf(AppSettings.appsettings)

    fun getUserInfo(): UserData =
        AppSettings.appsettings.getString("userInfo", null)?.let { ApiClient.json.decodeFromString(UserData.serializer(), it) } ?: UserData()

    fun currentUser() = getUserInfo()
}
