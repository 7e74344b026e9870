package app.buffer

import Gb.a_2
import app.bytes.g_2
import app.bytes.q_2
import app.bytes.u_2

val HEX_DIGITS = "0123456789abcdef".toByteArray(a_2.a)

fun g_2.readUtf8Line(newline: Long): String {
	return if (newline > 0 && n(newline - 1) == (13).toByte()) {
		// The line ends in '\r\n'. Return it without that.
		val result = M(newline - 1, a_2.a)
		O(2L)
		result
	} else {
		// The line ends in '\n'. Return it without that.
		val result = M(newline, a_2.a)
		O(1L)
		result
	}
}


/**
 * Walks the trie of [options] over the bytes at the start of this buffer and returns the
 * index of the longest option found there, or `-1` if there is none. If the buffer runs out
 * before the walk is finished, `-2` is returned instead when [requireMatch] is set.
 */
fun g_2.select(options: q_2, requireMatch: Boolean): Int {
	var head: u_2? = c
	if (head == null) return if (requireMatch) -2 else -1

	var prefixMatch = -1
	var pos = head.b
	var limit = head.c
	var data = head.a
	val trie = options.d
	var valIndex = 0
	navigate@ while (true) {
		val scanOrSelect = trie[valIndex]
		val node = trie[valIndex + 1]
		valIndex += 2
		if (node != -1) {
			prefixMatch = node
		}
		if (head == null) break

		val nextStep = if (scanOrSelect < 0) {
			// Scan phase: a run of bytes that must all match in order.
			val scanLimit = valIndex - scanOrSelect
			while (true) {
				val scanByte = data[pos++].toInt() and 0xff

				// If this byte isn't in the trie, the search ends here.
				if (scanByte != trie[valIndex++]) return prefixMatch

				// If the scan has consumed all it can, it's time to read the next step.
				val reachedEndOfScan = valIndex == scanLimit
				if (pos == limit) {
					// Advance to the next buffer segment.
					head = head!!.f!!
					pos = head.b
					limit = head.c
					data = head.a
					if (head === c) {
						if (!reachedEndOfScan) break@navigate // The buffer ends before the scan ends.
						head = null // We were exhausted; force a non-scan phase.
					}
				}

				if (reachedEndOfScan) break
			}
			trie[valIndex]
		} else {
			// Select phase: one byte out of `scanOrSelect` candidates.
			val selectByte = data[pos++].toInt() and 0xff
			val selectLimit = valIndex + scanOrSelect
			while (true) {
				// If there is no match, the search ends here.
				if (valIndex == selectLimit) return prefixMatch

				if (selectByte == trie[valIndex]) break

				valIndex++
			}
			val step = trie[valIndex + scanOrSelect]
			if (pos == limit) {
				// Advance to the next buffer segment.
				head = head!!.f!!
				pos = head.b
				limit = head.c
				data = head.a
				if (head === c) {
					head = null
				}
			}
			step
		}

		if (nextStep >= 0) return nextStep
		valIndex = -nextStep
	}

	return if (requireMatch) -2 else prefixMatch
}
