/*
 * Merges a batch of key/value updates into the user data map held by PreferenceEvents and queues
 * the serialized map for saving on the SDK executor. Each step is guarded: it returns early if
 * PreferenceEvents is disabled, initializes it on first use, and sends any throwable to
 * SafeRunner.handle instead of letting it reach the caller.
 */
package app.prefs

import app.adapter2.RuntimeEnvironment
import app.events.PreferenceEvents
import app.events.UploadTask
import app.safety.SafeRunner
import app.sdk.SdkConfig

object PreferenceMerger {
    // Hashes every value and appends it to the values already stored for its key,
    // keeping the newest five, then saves the whole map in the background.
    @JvmStatic
    fun mergeValues(updates: HashMap<String, String>) {
        if (SafeRunner.isDisabled(PreferenceEvents::class.java)) {
            return
        }
        try {
            if (!PreferenceEvents.initialized.get()) {
                PreferenceEvents.initialize()
            }
            val userData = PreferenceEvents.userData
            for ((key, rawValue) in updates) {
                // Each value has leading and trailing characters up to the space code trimmed, is
                // normalized for its key, and is then hashed, so only hashes are stored.
                val value = RuntimeEnvironment.hash(
                    PreferenceEvents.normalize(key, rawValue.trim { it <= ' ' })
                )
                if (userData.containsKey(key)) {
                    val stored = userData[key]
                    // A stored entry is a comma-joined list of hashes, and a null stored value
                    // gives an empty array.
                    val previous = stored?.split(",".toRegex())?.toTypedArray() ?: arrayOf()
                    val set = mutableSetOf(*previous)
                    // A hash that is already present is skipped, which leaves the entry unchanged
                    // and adds no duplicate.
                    if (set.contains(value)) {
                        continue
                    }
                    val builder = StringBuilder()
                    if (previous.isEmpty()) {
                        builder.append(value)
                    } else if (previous.size < 5) {
                        builder.append(stored)
                        builder.append(",")
                        builder.append(value)
                    } else {
                        // With five or more stored hashes, indices 1 to 4 are kept and the new
                        // hash is appended, which drops the oldest: stored a,b,c,d,e plus f
                        // becomes b,c,d,e,f.
                        for (i in 1 until 5) {
                            builder.append(previous[i])
                            builder.append(",")
                        }
                        builder.append(value)
                        set.remove(previous[0])
                    }
                    userData[key] = builder.toString()
                } else {
                    userData[key] = value
                }
            }
            val serialized = RuntimeEnvironment.serialize(userData)
            val events = PreferenceEvents
            if (SafeRunner.isDisabled(events)) {
                return
            }
            try {
                // The save runs later on the executor. A failure to submit it is handled here
                // rather than by the outer catch.
                SdkConfig.getExecutor().execute(UploadTask(serialized, 0))
            } catch (e: Throwable) {
                SafeRunner.handle(events, e)
            }
        } catch (e: Throwable) {
            SafeRunner.handle(PreferenceEvents::class.java, e)
        }
    }
}
