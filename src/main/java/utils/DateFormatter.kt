package utils

import android.content.Context
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.item.response.PickupInterval
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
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

    /** The delivery window as "Delivery d MMM – d MMM" in the device's zone; nothing without an interval or while closed today. */
    fun formatPickupInterval(context: Context, interval: PickupInterval?, state: ItemState?, withTime: Boolean): String {
        if (interval == null || state == ItemState.INACTIVE_TODAY) return ""
        val format = DateTimeFormatter.ofPattern(if (withTime) "d MMM HH:mm" else "d MMM").withZone(ZoneId.systemDefault())
        return context.getString(R.string.delivery_interval, format.format(Instant.parse(interval.start)), format.format(Instant.parse(interval.end)))
    }

    /** True once the whole day of [date] has passed. */
    fun isExpired(date: String): Boolean = parse(date) + DAY <= System.currentTimeMillis()

    fun formatDate(date: String): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(parse(date)))

    fun format(date: String): String = formatDate(date)
}
