/*
 * Converts between kotlin.time units through TimeUnit.convert, so 1500 milliseconds becomes 1
 * second and overflow clamps to the Long limits.
 */
package app.support

import kotlin.time.DurationUnit as c_2
import kotlin.time.toTimeUnit

public fun convertUnit(value: Long, sourceUnit: c_2, targetUnit: c_2): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
