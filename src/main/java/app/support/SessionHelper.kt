package app.support

import android.content.Context
import app.storage.UserPrefs

/**
 * The signed-in session of the running app: the stored user and token, and the count of detail
 * screens opened since start.
 */
class SessionHelper private constructor(val prefs: UserPrefs) {
    var detailCount = 0

    fun clear() {
        prefs.sharedPref.edit().remove("user_token").remove("user_model").apply()
    }

    companion object {
        @Volatile
        private var instance: SessionHelper? = null

        @JvmStatic
        fun getInstance(context: Context): SessionHelper = instance ?: synchronized(this) {
            instance ?: SessionHelper(UserPrefs(context.applicationContext)).also { instance = it }
        }

        @JvmStatic
        fun of(context: Context): SessionHelper = getInstance(context)
    }
}
