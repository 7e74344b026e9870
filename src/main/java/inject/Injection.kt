package inject

import android.content.Context

/** Keeps the application context that the app's services (FeatureFlags) are created with. */
object Injection {
    lateinit var context: Context

    fun start(context: Context) {
        this.context = context.applicationContext
    }
}
