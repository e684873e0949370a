/*
 * Writes a throwable to the Android log at error level, with its message and stack trace.
 */
package logging

import android.util.Log

object Logger {
    fun e(throwable: Throwable) {
        Log.e("app", throwable.message, throwable)
    }
}
