package discover

import com.app.tgtg.model.remote.AppSettings

/** The signed-in user's data and the app configuration sent with it. */
class UserRepository {
    private val config = AppSettings()

    fun getConfig(): AppSettings = config
}
