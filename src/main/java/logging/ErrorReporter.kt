/*
 * Writes messages and throwables to the Android log as warnings under one tag.
 */
package logging

import android.util.Log

object ErrorReporter {
    fun log(message: String) {
        Log.w("ErrorReporter", message)
    }

    fun report(throwable: Throwable) {
        Log.w("ErrorReporter", throwable)
    }
}
