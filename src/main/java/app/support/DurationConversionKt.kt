package app.support

import Hb.c_2

/**
 * Argument order matters: the target unit converts from the source unit.
 */
public fun convertUnit(value: Long, sourceUnit: c_2, targetUnit: c_2): Long {
    return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
}
