package managers

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences. */
object AppSettings {
    lateinit var settings: SharedPreferences

    fun init(context: Context) {
        settings = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }
}
