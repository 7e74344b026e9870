// Stand-in for Crashlytics' Logger (not served): debug and warning lines go to logcat.
package crashlytics

import android.util.Log

class CrashLogger {
    fun debug(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    fun warn(message: String, t: Throwable?) {
        Log.w("FirebaseCrashlytics", message, t)
    }

    companion object {
        @JvmField
        val logger = CrashLogger()
    }
}
