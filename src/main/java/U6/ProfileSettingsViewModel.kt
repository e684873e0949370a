/*
 * An AndroidViewModel whose tracker getter fetches the event tracker from the application
 * component on every read.
 */
package U6

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.di.MainApplication

class ProfileSettingsViewModel(app: Application) : AndroidViewModel(app) {
    val tracker get() = getApplication<MainApplication>().appComponent.eventTrackingManager.get()
}
