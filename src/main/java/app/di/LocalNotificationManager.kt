package app.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's local notifications (order reminders). */
class LocalNotificationManager(private val context: Context) {
    fun cancel() = NotificationManagerCompat.from(context).cancelAll()
}
