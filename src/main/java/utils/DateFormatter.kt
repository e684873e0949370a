package utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateFormatter {
    private const val DAY = 24 * 60 * 60 * 1000L

    fun parseDate(text: String?): Instant? = text?.let { runCatching { Instant.parse(it) }.getOrNull() }

    fun getDaysSince(date: Instant?, absolute: Boolean): Long {
        val days = if (date == null) 0L else ChronoUnit.DAYS.between(date, Instant.now())
        return if (absolute) abs(days) else days
    }

    fun getDaysUntil(date: Instant?): Long = if (date == null) 0L else ChronoUnit.DAYS.between(Instant.now(), date)

    /** Midnight (local time) of a "yyyy-MM-dd..." date, in milliseconds. */
    fun parse(date: String): Long = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!.time

    /** True once the whole day of [date] has passed. */
    fun isExpired(date: String): Boolean = parse(date) + DAY <= System.currentTimeMillis()

    fun formatDate(date: String): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(parse(date)))

    fun format(date: String): String = formatDate(date)
}
