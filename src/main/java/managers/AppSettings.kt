package managers

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences; the Application calls [init] at start. */
object AppSettings {
    lateinit var appsettings: SharedPreferences
        private set
    val settings: SharedPreferences get() = appsettings
    lateinit var usersettings: SharedPreferences
        private set

    /** The signed-in user's id, read from [settings] once. */
    var currentUserId: String? = null

    fun init(context: Context) {
        appsettings = context.getSharedPreferences("appsettings", Context.MODE_PRIVATE)
        usersettings = context.getSharedPreferences("usersettings", Context.MODE_PRIVATE)
    }

    fun preferences() = usersettings

    fun currentUserId(): String? {
        if (currentUserId == null) currentUserId = settings.getString("currentUserId", null)
        return currentUserId
    }
}
