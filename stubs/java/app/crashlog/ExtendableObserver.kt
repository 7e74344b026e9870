// Stand-in for Crashlytics' AnalyticsEventLogger (library internal, not served).
package app.crashlog

import android.os.Bundle

interface ExtendableObserver {
    fun logCrashEvent(bundle: Bundle?)
}
