package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Calendar

/**
 * Best scores, selected items and cached counters of the games,
 * kept in the local cache preferences.
 */
class GamePrefs(context: Context) {

    /**
     * The store is opened on first access, and NONE means that access takes no lock.
     */
    val prefsLazy = lazy(LazyThreadSafetyMode.NONE, PreferencesProvider(context, 0))

    val sharedPref: SharedPreferences
        get() = prefsLazy.value

    fun cachedInt(idx: Int, key: String): Int {
        // The key joins prefix, key and idx: key "lvl" with idx 3 reads "Cached_lvl3"; -1 means
        // never stored.
        val value = sharedPref.getInt("Cached_$key$idx", -1)
        return value
    }

    fun setCachedInt(idx: Int, i: Int, key: String) {
        // The edit block applies its change asynchronously.
        sharedPref.edit {
            putInt("Cached_$key$idx", i)
        }
    }

    fun cachedIntOrOne(count: Int, key: String?): Int {
        // This has no "Cached_" prefix, so it never reads values written by setCachedInt; it
        // defaults to 1.
        val value = sharedPref.getInt("$key$count", 1)
        return value
    }

    fun bestScore(folderName: String?): Int {
        // A null or empty name returns -1 without reading, yet setBestScore still writes under
        // such names.
        return if (!folderName.isNullOrEmpty()) {
            sharedPref.getInt("user_best_score_flappy$folderName", -1)
        } else -1
    }

    fun setBestScore(score: Int, folderName: String?) {
        sharedPref.edit {
            putInt("user_best_score_flappy$folderName", score)
        }
    }

    fun setApiRegisterTime(reset: Boolean) {
        val time: Long = when (reset) {
            // A reset stores 0 instead of the current time.
            true -> 0L
            else -> Calendar.getInstance().getTimeInMillis()
        }
        sharedPref.edit {
            putLong("key_api_register-1", time)
        }
    }

    fun setSelectedFlappyItem(folderName: String?, idItem: String) {
        sharedPref.edit {
            putString("user_selected_flappy$folderName", idItem)
        }
    }

    fun setSelectedKnifeItem(folderName: String?, idItem: String) {
        sharedPref.edit {
            putString("user_selected_knife_shoot$folderName", idItem)
        }
    }

    /** The store itself. */
    val prefs: SharedPreferences
        get() = sharedPref
    /** Records that the user bought the game item, in the user's set of purchased items. */
    fun purchaseItem(folderName: String?, idItem: String) {
        val key = "user_purchased_items$folderName"
        val items = HashSet(sharedPref.getStringSet(key, emptySet()) ?: emptySet())
        items.add(idItem)
        sharedPref.edit {
            putStringSet(key, items)
        }
    }

    /** The version of key's data saved for idx, and the latest one the server announced. */
    fun getLoadedCount(idx: Int, key: String) = cachedInt(idx, key)
    fun getTotalCount(idx: Int, key: String) = cachedIntOrOne(idx, key)
}
