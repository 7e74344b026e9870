package app.support

import kotlin.time.DurationUnit as c_2

private const val MAX_NANOS = 4611686018426999999L
private const val MAX_MILLIS = 4611686018427387903L

// Packs the value into a long: nanoseconds shifted left by one, or, when the value
// does not fit in nanoseconds, milliseconds shifted left by one with the low bit set.
public fun Int.toDuration(unit: c_2): Long {
    val value = this
    // Units ordered at or below SECONDS take the nanosecond form with no range check.
    if (unit.compareTo(c_2.SECONDS) <= 0) {
        val valueLong = value.toLong()
        val valueNs = convertUnit(valueLong, unit, c_2.NANOSECONDS)
        return valueNs shl 1
    } else {
        val valueLong = value.toLong()
        val maxNsInUnit = convertUnit(MAX_NANOS, c_2.NANOSECONDS, unit)
        // Inside this range the value keeps full nanosecond precision. Outside it, the value falls
        // back to milliseconds.
        if (valueLong in -maxNsInUnit..maxNsInUnit) {
            return convertUnit(valueLong, unit, c_2.NANOSECONDS) shl 1
        }
        val millis = convertUnit(valueLong, unit, c_2.MILLISECONDS).coerceIn(-MAX_MILLIS, MAX_MILLIS)
        // The set low bit marks the millisecond form.
        return (millis shl 1) + 1
    }
}
