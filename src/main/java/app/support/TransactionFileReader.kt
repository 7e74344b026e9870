/*
 * Parses a stream of checksummed transaction records into a sorted set. Each record is a key byte,
 * two longs for the UUID, a cleared flag and a commit time. Then come entries, each flagged true
 * and holding an item, a typed value and an operation. A false flag and an Adler32 checksum end
 * the record. The Boolean is true when parsing stopped early on malformed or truncated data, and
 * the records read up to then are kept.
 */
package app.support

import app.cache.io.Delete
import app.cache.io.Transaction
import app.cache.io.Update
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.IOException
import java.util.TreeSet
import java.util.UUID
import java.util.zip.Adler32
import java.util.zip.CheckedInputStream

fun readTransactions(stream: BufferedInputStream): Pair<TreeSet<Transaction>, Boolean> {
	val transactions = TreeSet<Transaction>()
	transactions += arrayOf<Transaction>()
	val checksum = Adler32()
	val s = DataInputStream(CheckedInputStream(stream, checksum))
	// This byte goes through the checksummed stream, so it counts toward the record's checksum.
	var read = s.read()
	try {
		while (read != -1) {
			val transaction = Transaction(UUID(s.readLong(), s.readLong())).apply {
				isCleared = s.readBoolean()
				commitTime = s.readLong()
			}
			val key = read.toByte()
			while (true) {
				if (s.readBoolean()) {
					val item = when (key) {
						0x7f.toByte() -> s.readUTF()
						// A zero length yields a null item key.
						0x7e.toByte() -> s.readInt().takeIf { it != 0 }?.let { String(ByteArray(it).apply { s.readFully(this) }) }
						else -> return Pair(transactions, true)
					}
					val value = when (s.readByte().toInt()) {
						0 -> s.readInt()
						1 -> s.readLong()
						2 -> s.readFloat()
						3 -> s.readBoolean()
						4 -> when (key) {
							0x7f.toByte() -> s.readUTF()
							0x7e.toByte() -> String(ByteArray(s.readInt()).apply { s.readFully(this) })
							else -> return Pair(transactions, true)
						}

						5 -> HashSet<String>().apply {
							repeat(s.readInt()) {
								when (key) {
									0x7f.toByte() -> add(s.readUTF())
									0x7e.toByte() -> add(String(ByteArray(s.readInt()).apply { s.readFully(this) }))
									else -> return Pair(transactions, true)
								}
							}
						}

						6 -> null
						else -> return Pair(transactions, true)
					}
					val operation = when (s.readByte()) {
						0x00.toByte() -> value?.let { Update(it) }
						0x01.toByte() -> Delete
						else -> null
					} ?: return Pair(transactions, true)
					transaction.operations[item] = operation
				} else {
					// checksum.value is read before the stored long, so the checksum bytes are
					// left out of the comparison. Reset here so the next record's key byte starts
					// a fresh sum.
					if (checksum.value != s.readLong()) throw IOException("Transaction checksum failed")
					transactions.add(transaction)
					checksum.reset()
					read = s.read()
					break
				}
			}
		}
	} catch (e: Exception) {
		// An EOFException from a truncated record also lands here, returning only the completed
		// records.
		return Pair(transactions, true)
	} catch (e: OutOfMemoryError) {
		return Pair(transactions, true)
	}
	return Pair(transactions, false)
}
