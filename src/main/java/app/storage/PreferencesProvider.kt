package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's shared preferences: kind 0 gives the local cache store,
 * any other kind the main app store.
 */
class PreferencesProvider(val context: Context, val kind: Int) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences = when (kind) {
        // Two separate private files, so equal keys in the two stores never collide.
        0 -> context.getSharedPreferences("LOCAL_CACHE_DATA", Context.MODE_PRIVATE)
        else -> context.getSharedPreferences("MY_APP", Context.MODE_PRIVATE)
    }
}
