/*
 * Turns timestamps in the yyyy-MM-dd'T'HH:mm:ss pattern into short Vietnamese labels, inclusive
 * day counts and dd-MM-yyyy text. Methods parse through the shared isoFormat, and the relative
 * ones work on the millisecond gap between two parsed times. Parse failures are printed, not
 * thrown, and answered with a fallback: empty text, or 1 from daysBetween.
 */
package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Shared parser for every input timestamp in this object.
     */
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    val slashDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val dashDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    val dateTimeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)
    val slashDateFormatCopy = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    fun timeAgo(creationTime: String, currentTime: String): String {
        if (creationTime.isEmpty() || currentTime.isEmpty()) return ""
        var result = ""
        try {
            val c1 = isoFormat.parse(creationTime)
            val c2 = isoFormat.parse(currentTime)

            if (c2 == null || c1 == null)  return ""

            // A currentTime earlier than creationTime gives a negative gap, so every unit stays
            // below its limit and the result is "Vừa xong".
            val millis = c2.time - c1.time

            val second = TimeUnit.MILLISECONDS.toSeconds(millis)
            val minute = TimeUnit.MILLISECONDS.toMinutes(millis)
            val hour = TimeUnit.MILLISECONDS.toHours(millis)
            val day = TimeUnit.MILLISECONDS.toDays(millis)

            // < 1 phút
            result = when {
                second < 60                 -> "Vừa xong"
                minute < 60                 -> "$minute phút"
                // Minutes and hours are whole totals, so the leftover minutes come from
                // subtraction: 205 minutes gives hour 3 and "3 giờ 25p".
                hour < 24                   -> "$hour giờ ${minute - hour*60}p"
                // Same pattern in days: 53 hours gives day 2 and "2 ngày 5g"; from 7 days on, only
                // the creation date is shown.
                day < 7                     -> "$day ngày ${hour - day*24}g"
                else                        -> slashDateFormat.format(c1)
            }



        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    fun timeAgoPast(creationTime: String, currentTime: String): String {
        var result = ""
        try {
            val c1 = isoFormat.parse(creationTime)
            val c2 = isoFormat.parse(currentTime)

            if (c2 == null || c1 == null)  return ""

            val millis = c2.time - c1.time

            val second = TimeUnit.MILLISECONDS.toSeconds(millis)
            val minute = TimeUnit.MILLISECONDS.toMinutes(millis)
            val hour = TimeUnit.MILLISECONDS.toHours(millis)
            val day = TimeUnit.MILLISECONDS.toDays(millis)

            // Only whole units count here, with no remainder: 90 minutes reads "1 giờ trước".
            result = when {
                second < 60                 -> "Vừa xong"
                minute < 60                 -> "$minute phút trước"
                hour < 24                   -> "$hour giờ trước"
                day < 1                     -> "$day ngày trước"
                else                        -> dateTimeFormat.format(c1)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    fun daysBetween(creationTime: String, currentTime: String): Int {
        try {
            val c1 = isoFormat.parse(creationTime)
            val c2 = isoFormat.parse(currentTime)

            if (c2 == null || c1 == null) return 1

            val millis = c2.time - c1.time
            val day = TimeUnit.MILLISECONDS.toDays(millis)

            // The count is inclusive: two times on the same day give 1, and a 36-hour gap gives 2,
            // because toDays drops the fraction.
            return day.toInt() + 1

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 1
    }

    fun formatDate(inputDate: String?): String {
        var output = ""
        val today = dashDateFormat.format(Calendar.getInstance().time)

        try {
            // A null input becomes an empty string, whose parse throws, so the output stays empty.
            val date = isoFormat.parse(inputDate ?: "")
            val date2 = dashDateFormat.format(date ?: Calendar.getInstance().time)
            // Both sides are compared as dd-MM-yyyy text, so any time on the current calendar day
            // matches.
            output = if(today == date2) "Hôm nay" else date2
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return output
    }

    /** [timeAgo] for times that may be missing (a missing one reads as empty). */
    fun getRelativeTime(creationTime: String?, currentTime: String?): String = timeAgo(creationTime ?: "", currentTime ?: "")
}
