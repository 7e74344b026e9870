/*
 * Records ANRs of this app. reportAnr walks the processes in error state, keeps entries whose
 * condition is ProcessErrorStateInfo.NOT_RESPONDING and whose uid equals this process's uid, and
 * snapshots the main thread's stack as a JSON array string. A report goes through
 * CrashReportReader only when that string differs from lastStack and ThreadFilter accepts the main
 * thread, so several checks seeing one unchanged stuck stack save a single report.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.support.CrashReportReader
import app.support.ThreadFilter
import org.json.JSONArray
import app.crash.CrashShield as SafeRunner
import java.util.concurrent.Executors

object AnrReporter {

    /**
     * Read once when the object is initialised; compared against each error entry's uid.
     */
    val uid = Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Shared between calls; replaced only when a report is saved.
     */
    var lastStack = ""
    val checkTask = AnrCheckTask
    fun reportAnr(am: ActivityManager) {
        if (SafeRunner.isDisabled(AnrReporter::class.java)) return
        try {
            val processesInError = am.processesInErrorState
            if (processesInError != null) {
                for (error in processesInError) {
                    if (error.condition == 2 && error.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val jsonStackTrace = JSONArray()
                        for (stackTraceElem in mainThread.stackTrace) {
                            jsonStackTrace.put(stackTraceElem.toString())
                        }
                        val stackTrace = jsonStackTrace.toString()
                        // Example: two checks finding the same frames produce equal strings, so
                        // the second check saves nothing.
                        if (stackTrace != this.lastStack && ThreadFilter.matches(mainThread)) {
                            this.lastStack = stackTrace
                            CrashReportReader.create(error.shortMsg, stackTrace).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            SafeRunner.handleThrowable(AnrReporter::class.java, e)
        }
    }
}
