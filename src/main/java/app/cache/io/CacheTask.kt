package app.cache.io

import android.util.Log
import app.logging.logDebug
import app.logging.logError
import app.support.TransactionFileReader
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref

/**
 * Runnable that executes one of the [GameCache] disk tasks, selected by [taskId].
 *
 * @property cache the cache which the task works on.
 * @property taskId 0 to 3 select a specific task, any other value truncates the cache.
 * @see GameCache
 */
internal class CacheTask(private val cache: GameCache, private val taskId: Int) : Runnable
{
	/**
	 * - Task ID: 2
	 *
	 * Flushes [GameCache.pendingTransactions] when any are queued.
	 *
	 * @see GameCache, Transaction
	 */
	private fun processPending() = with(cache) { if (pendingTransactions.isNotEmpty()) flush() }

	/**
	 * - Task ID: 3
	 *
	 * Reloads the cache while holding a shared lock on [GameCache.file].
	 *
	 * @see GameCache, Transaction
	 */
	private fun loadCache()
	{
		cache.prepare()
		// This in-process lock must come first. The JVM throws OverlappingFileLockException if two
		// threads of one process lock overlapping regions of the same file.
		synchronized(cache.file) {
			var lock: FileLock? = null
			var channel: RandomAccessFile? = null
			try {
				channel = RandomAccessFile(cache.file, "r")
				try {
					// A shared lock lets readers run together. It waits while recreateCache holds
					// the exclusive lock on the same file.
					lock = channel.channel.lock(0L, Long.MAX_VALUE, true)
					cache.refresh()
				}
				finally {
					try { lock?.release() }
					catch (exception: IOException) {
						throw IOException("Unable to release FileLock!", exception)
					}
				}
			}
			catch (exception: IOException) { logError(Log.getStackTraceString(exception)) }
			catch (exception: Error) { logError(Log.getStackTraceString(exception)) }
			finally {
				try { channel?.close() }
				catch (exception: IOException) { Log.getStackTraceString(exception) }
			}
		}
	}

	/**
	 * - Task ID: Any other than [0-3]
	 *
	 * Drops the in-memory transactions and resets the read position in the transaction file.
	 *
	 * @see GameCache, Transaction
	 */
	private fun truncateCache()
	{
		with(cache) {
			transactions = sortedSetOf()
			// With fileLength at 0, the next task 0 reads the whole file again.
			fileLength = 0L
		}
	}

	/**
	 * - Task ID: 0
	 *
	 * Reads the transactions appended to [GameCache.tempFile] since the last read, applies them
	 * together with the uncommitted ones to the cached values and notifies the listeners.
	 * If the file has to be rebuilt, task 1 is posted instead.
	 *
	 * @see GameCache, Transaction
	 */
	private fun redirectCache()
	{
		cache.prepare()
		synchronized(cache.file)
		{
			var lock: FileLock? = null
			var channel: RandomAccessFile? = null
			try
			{
				channel = RandomAccessFile(cache.file, "r")
				try
				{
					// The lock is held on file, while the data is read from tempFile. It is
					// shared, so it blocks only while task 1 rebuilds.
					lock = channel.channel.lock(0L, Long.MAX_VALUE, true)
					val cacheChannel = RandomAccessFile(cache.tempFile, "r")
					val result: Pair<Set<Transaction>, Boolean> = cacheChannel.use { cc ->
						if (cc.length() == 0L)
						{
							// Nothing written yet: start from an empty set.
							val emptyTransactions = sortedSetOf<Transaction>()
							cache.transactions = emptyTransactions
							cache.fileLength = 0L
							return@use Pair(emptyTransactions.toHashSet(), false)
						}
						// FileInputStream(cc.fd) shares this file position, so the stream reads
						// only bytes appended after the last run.
						cc.seek(cache.fileLength)
						try
						{
							var readResult = BufferedInputStream(FileInputStream(cc.fd), 8192).use { ccStream ->
								logDebug("Generating transactions from handleTransactionUpdate. prefsName=GAME_CACHE")
								TransactionFileReader.readTransactions(ccStream)
							}
							if (readResult.second)
							{
								// Reading from the last position failed, so read the whole file again.
								logError("Attempted to read from position=" + cache.fileLength
										+ " for file length=" + cc.length())
								// On a re-read from 0, transactions already held come back again.
								// The sorted set drops those that compare equal.
								cc.seek(0L)
								readResult = BufferedInputStream(FileInputStream(cc.fd), 8192).use { ccStream ->
									logDebug("Generating transactions from handleTransactionUpdate. prefsName=GAME_CACHE")
									TransactionFileReader.readTransactions(ccStream)
								}
							}
							val (readTransactions, isCorrupted) = readResult
							// The next run resumes from this length.
							cache.fileLength = cc.length()
							val last = cache.transactions.lastOrNull()
							if (last != null)
							{
								cache.readWriteLock.write {
									cache.lastTransaction = maxOf(last, cache.lastTransaction)
								}
							}
							cache.transactions.addAll(readTransactions)
							Pair(cache.transactions.toHashSet(), isCorrupted)
						}
						catch (exception: IOException)
						{
							// A failed read applies nothing from disk. Uncommitted transactions
							// are still replayed below.
							Pair(emptySet(), false)
						}
					}
					val (transactions, isCorrupted) = result
					if (isCorrupted)
					{
						// Nothing is applied while the file is corrupt. Task 1 rebuilds it, and a
						// later task 0 reads it from offset 0.
						cache.handler.post(CacheTask(cache, 1))
					}
					else
					{
						cache.readWriteLock.write {
							// Uncommitted transactions that are now on disk are no longer pending.
							cache.uncommittedTransactions.removeAll(transactions)
							if (transactions.isNotEmpty() || cache.uncommittedTransactions.isNotEmpty())
							{
								val combined = sortedSetOf<Transaction>()
								combined.addAll(transactions)
								combined.addAll(cache.uncommittedTransactions)
								// The map is rebuilt from baseMap on every run, so all known
								// transactions are replayed in set order.
								val map = HashMap(cache.baseMap)
								val noListeners = cache.listeners.isEmpty()
								val changedKeys = if (!noListeners) ArrayList<String>() else null
								val listenerSet = if (!noListeners) GameCache.listenerSnapshot(cache.listeners) else null
								val cleared = Ref.BooleanRef()
								for (transaction in combined)
								{
									// Only transactions newer than the last applied one report changes.
									if (cache.lastTransaction.timestamp < transaction.timestamp)
									{
										if (transaction.cleared)
										{
											cleared.element = true
										}
										transaction.applyTo(map, changedKeys)
										cache.lastTransaction = transaction
									}
									else
									{
										// Older transactions still rebuild the map, but they add
										// no changed keys for listeners.
										transaction.applyTo(map, null)
									}
								}
								// dataMap is replaced only once the new map is complete, under the
								// write lock.
								cache.dataMap = map
								if (!noListeners)
								{
									cache.listenerHandler.post(
										NotifyListenersTask(cache, cleared, listenerSet, requireNotNull(changedKeys), 0)
									)
								}
							}
						}
					}
				}
				finally
				{
					try { lock?.release() }
					catch (notReleased: IOException) {
						throw IOException("Unable to release FileLock!", notReleased)
					}
				}
			}
			catch (exception: IOException) { logError(Log.getStackTraceString(exception)) }
			catch (exception: Error) { logError(Log.getStackTraceString(exception)) }
			finally
			{
				try { channel?.close() }
				catch (exception: IOException) { Log.getStackTraceString(exception) }
			}
		}
	}

	/**
	 * - Task ID: 1
	 *
	 * Rebuilds the transaction file under an exclusive lock when [GameCache.hasValidFile] reports it invalid:
	 * the old file becomes [GameCache.backupFile] and a new empty [GameCache.tempFile] is created.
	 *
	 * @see GameCache
	 */
	private fun recreateCache()
	{
		synchronized(cache.file)
		{
			var lock: FileLock? = null
			var channel: RandomAccessFile? = null
			try
			{
				// "rw" is required because an exclusive lock needs a writable channel.
				channel = RandomAccessFile(cache.file, "rw")
				try
				{
					lock = channel.channel.lock(0L, Long.MAX_VALUE, false)
					// Validity is checked again under the exclusive lock, because another process
					// may have rebuilt the file first.
					if (!cache.hasValidFile())
					{
						// Replace the backup with the current transaction file.
						cache.backupFile.delete()
						cache.tempFile.renameTo(cache.backupFile)
						// The new tempFile is empty, so task 0 takes its length-0 path and starts
						// from an empty set.
						cache.tempFile.createNewFile()

						// Reset the in-memory transactions.
						cache.transactions = sortedSetOf()
						// The next task 0 then reads the new file from offset 0.
						cache.fileLength = 0L

						// Clear the uncommitted transactions.
						cache.readWriteLock.write { cache.uncommittedTransactions.clear() }

						// Reload the cache.
						cache.refresh()
					}
				}
				finally
				{
					try { lock?.release() }
					catch (notReleased: IOException) {
						throw IOException("Unable to release FileLock!", notReleased)
					}
				}
			}
			catch (exception: IOException) { logError(Log.getStackTraceString(exception)) }
			catch (exception: Error) { logError(Log.getStackTraceString(exception)) }
			finally
			{
				try { channel?.close() }
				catch (exception: IOException) { Log.getStackTraceString(exception) }
			}
		}
	}

	override fun run()
	{
		when (taskId)
		{
			0 -> redirectCache() // Apply the transactions read from disk.
			1 -> recreateCache() // Rebuild the transaction file if it is invalid.
			2 -> processPending() // Flush the pending transactions.
			3 -> loadCache() // Reload the cache.
			else -> truncateCache() // Reset the in-memory transactions.
		}
	}
}
