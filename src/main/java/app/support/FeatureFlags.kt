package app.support

import android.content.Context
import configvalues.ConfigStore
import inject.Injection
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's remote configuration: values come from the defaults the app ships
 * (res/xml/firebase_remote_config_defaults.xml), set at start by BaseApplication.
 */
class FeatureFlags(val context: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val defaultConfigs = ConfigStore()

    fun getString(key: String): String = defaultConfigs.get()?.configs?.optString(key, "") ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun isEnabled(key: String): Boolean = getBoolean(key)

    companion object {
        private var flags: FeatureFlags? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FeatureFlags = flags ?: FeatureFlags(Injection.context).also { flags = it }

        @JvmStatic
        fun instance(): FeatureFlags = getInstance()

        @JvmStatic
        fun get(): FeatureFlags = getInstance()
    }

    /** The values are the shipped defaults, fixed for the process: there is nothing to fetch. */
    fun refresh() {}
}
