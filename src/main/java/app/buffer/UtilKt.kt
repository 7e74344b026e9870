/*
 * Parses single hex digits and finds, by binary search, which segment holds a given byte position.
 */
package app.buffer

import app.bytes.w_2

val EMPTY_CHARS = CharArray(0)

fun hexDigitToInt(c: Char): Int {
	return when (c) {
		in '0'..'9' -> c - '0'
		in 'a'..'f' -> c - 'a' + 10
		in 'A'..'F' -> c - 'A' + 10
		else -> throw IllegalArgumentException("Unexpected hex digit: $c")
	}
}

/**
 * Searches h for pos + 1 and returns the exact index or else the insertion point. For example, h =
 * [4, 9] and pos 5 search for 6 and give 1.
 */
fun w_2.segmentIndex(pos: Int): Int {
	var i = -1
	val search = pos + 1
	var left = 0
	var right = g.size - 1
	val directory = h
	while (left <= right) {
		val mid = (left + right) ushr 1
		when {
			directory[mid] < search -> left = mid + 1
			directory[mid] > search -> right = mid - 1
			else -> {
				i = mid
				break
			}
		}
	}
	// Not found exactly: use the insertion point.
	if (i < 0) i = left
	return i
}
