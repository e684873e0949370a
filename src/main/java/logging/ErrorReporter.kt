package logging

import android.util.Log

/** Reports an unexpected exception. */
object ErrorReporter {
    fun report(throwable: Throwable) {
        Log.w("ErrorReporter", throwable)
    }
}
