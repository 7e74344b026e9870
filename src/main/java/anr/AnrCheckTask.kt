/*
 * Runs one ANR check. It returns early while CrashShield reports this task disabled, otherwise it
 * gets the ActivityManager from the SDK context and hands it to AnrReporter.reportAnr.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import app.crash.CrashShield as SafeRunner
import sdk.SdkConfig

object AnrCheckTask: Runnable {
    override fun run() {
        if (SafeRunner.isDisabled(this)) return
        try {
            if (SafeRunner.isDisabled(this)) return
            try {
                val am = SdkConfig.getContext().getSystemService(Context.ACTIVITY_SERVICE)
                    ?: throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
                AnrReporter.reportAnr(am as ActivityManager)
            } catch (ignored: Exception) {
            } catch (e: Throwable) {
                // Only non-Exception throwables such as Errors reach this handler, because
                // Exceptions are caught first.
                SafeRunner.handleThrowable(this, e)
            }
        } catch (e: Throwable) {
            SafeRunner.handleThrowable(this, e)
        }
    }
}
