package managers

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences; the Application calls [init] at start. */
object AppSettings {
    lateinit var appsettings: SharedPreferences
        private set
    val settings: SharedPreferences get() = appsettings

    fun init(context: Context) {
        appsettings = context.getSharedPreferences("appsettings", Context.MODE_PRIVATE)
    }
}
