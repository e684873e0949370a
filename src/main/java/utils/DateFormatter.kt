package utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    private const val DAY = 24 * 60 * 60 * 1000L

    /** Midnight (local time) of a "yyyy-MM-dd..." date, in milliseconds. */
    fun parse(date: String): Long = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!.time

    /** True once the whole day of [date] has passed. */
    fun isExpired(date: String): Boolean = parse(date) + DAY <= System.currentTimeMillis()

    fun formatDate(date: String): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(parse(date)))

    fun format(date: String): String = formatDate(date)
}
