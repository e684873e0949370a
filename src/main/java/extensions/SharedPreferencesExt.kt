/*
 * Writes one boolean through a fresh editor and applies it, so the disk write finishes in the
 * background.
 */
package extensions

import android.content.SharedPreferences

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
