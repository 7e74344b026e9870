/*
 * Each of the three entries acts only when start receives debug true. CRASH_SHIELD installs a
 * process-wide uncaught-exception handler and uploads stored crash shield reports as one batch.
 * ERROR_REPORTS reads the stored error report files, sorts them and sends at most 1000.
 * ANR_WATCHDOG starts a periodic check every 500 ms, and only once. The report uploads in the
 * first two entries need FeatureFlags.isEnabled() to be true and RuntimeEnvironment not to be
 * restricted. State is shared through singletons such as the installed handler instance,
 * CrashShieldState.enabled, SafeRunner.enabled and AnrWatchdog.started, and these keep repeated
 * starts from installing or scheduling things twice.
 */
package app.diagnostics

import app.sdk.ApiConstants
import app.sdk.CallbackAdapter
import app.sdk.FeatureFlags
import app.sdk.ReportBatch
import app.sdk.RequestFactory
import app.sdk.SdkConfig
import app.sdk.UploadTask
import app.safety.SafeRunner
import android.util.Log
import anr.AnrReporter
import anr.AnrWatchdog
import app.adapter2.Feature
import app.adapter2.FeatureManager
import app.adapter2.RuntimeEnvironment
import app.adapter2.Startable
import app.adapter2.UploadQueue
import app.crash.CrashLogger
import app.crash.FacebookCrashHandler
import app.support.CrashShieldState
import app.support.CrashReportReader
import app.support.ReportStorage
import app.errorreport.ErrorReportComparator
import app.errorreport.ErrorReportEntry
import app.errorreport.ErrorReportFilter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

// Feature callbacks that switch on crash handling, error report upload and ANR watching.
enum class DiagnosticsTask : Startable {

    CRASH_SHIELD {
        override fun start(debug: Boolean) {
            enableCrashShield(debug)
        }

        private fun enableCrashShield(debug: Boolean) {
            if (debug) {
                // Locking on the reporter keeps two concurrent starts from both seeing a null
                // instance and installing two handlers.
                synchronized(FacebookCrashHandler.reporter) {
                    val sdkState = SdkConfig.enabledSet
                    if (FeatureFlags.isEnabled()) {
                        // Pending crash logs are sent before the handler check, so they go out on
                        // every debug start, even when the handler already exists.
                        CrashLogger.sendPending()
                    }
                    // A second start only logs a warning and leaves the existing handler in place.
                    if (FacebookCrashHandler.instance != null) {
                        Log.w(
                            "S2.d",
                            "Already enabled!"
                        )
                    } else {
                        // The current default handler, or null if none is set, is captured and
                        // passed to the new handler's constructor before the new handler replaces
                        // it.
                        val previousHandler: Thread.UncaughtExceptionHandler? =
                            Thread.getDefaultUncaughtExceptionHandler()
                        FacebookCrashHandler.instance = FacebookCrashHandler(previousHandler)
                        Thread.setDefaultUncaughtExceptionHandler(FacebookCrashHandler.instance)
                    }
                }
                // The rest of the method depends only on the CrashShield feature, whichever branch
                // ran above.
                if (FeatureManager.isEnabled(Feature.CrashShield)) {
                    CrashShieldState.enabled = true

                    if (FeatureFlags.isEnabled() && !RuntimeEnvironment.isRestricted()) {
                        // A null report directory becomes an empty array, so no requests are built
                        // and no batch is sent.
                        val reports = ReportStorage.reportDir()?.listFiles(CrashFileFilter.filter)
                            ?: arrayOf()
                        val requests: MutableList<RequestFactory> = ArrayList<RequestFactory>()
                        for (file in reports) {

                            val report = CrashReportReader.read(file)
                            if (report.isValid()) {
                                val params = JSONObject()
                                // A JSONException while building one request drops only that
                                // report; the loop continues with the next file.
                                try {
                                    params.put("crash_shield", report.toString())
                                    val apiValue = ApiConstants.value
                                    // If pathPrefix() returns p, the request path becomes
                                    // p/instruments.
                                    val urlStr = String.format(
                                        "%s/instruments",
                                        SdkConfig.pathPrefix()
                                    )
                                    // Each request gets its own CallbackAdapter built around its
                                    // own report.
                                    val callback = CallbackAdapter(report, 1)
                                    val fromAppId: String? = null
                                    val graphRequest =
                                        RequestFactory.newPostRequest(fromAppId, urlStr, params, callback)
                                    requests.add(graphRequest)
                                } catch (ignored: JSONException) {
                                }
                            }
                        }
                        // All valid reports go out as a single batch. When none are valid, nothing
                        // is queued or executed.
                        if (requests.isNotEmpty()) {
                            val batch = ReportBatch(requests)
                            val apiValue = ApiConstants.value
                            // The batch is passed to UploadQueue.prepare before it is executed.
                            UploadQueue.prepare(batch)
                            // The task runs on SdkConfig.executor() with an empty argument array.
                            UploadTask(batch).executeOnExecutor(
                                SdkConfig.executor(),
                                *arrayOfNulls<Void>(0)
                            )
                        }
                    }
                    // SafeRunner.enabled is set whenever the CrashShield feature is on, even if no
                    // upload was attempted.
                    SafeRunner.enabled = true
                }
                FeatureManager.isEnabled(Feature.ThreadCheck)
            }
        }
    },

    ERROR_REPORTS {
        override fun start(debug: Boolean) {
            if (debug) {

                val sdkState = SdkConfig.enabledSet
                if (FeatureFlags.isEnabled() && !RuntimeEnvironment.isRestricted()) {
                    val reportDir = ReportStorage.reportDir()
                    // A null report directory yields an empty array, so an empty JSONArray is
                    // sent.
                    val files: Array<File> = if (reportDir != null) {
                        reportDir.listFiles(ErrorReportFilter.filter)
                    } else {
                        arrayOf()
                    }

                    val errorReports: MutableList<ErrorReportEntry> = ArrayList()

                    for (file in files) {
                        val entry = ErrorReportEntry()
                        val fileName = file.name
                        // The file name is stored first and also used to read the JSON, so the
                        // entry and its stored report stay linked by that name.
                        entry.fileName = fileName
                        val report: JSONObject? = ReportStorage.readJson(fileName)
                        if (report != null) {
                            // A missing timestamp becomes 0 rather than null, while a missing
                            // error_message stays null. If readJson returns null, both fields keep
                            // the values the new entry starts with.
                            val timestamp: Long = report.optLong("timestamp", 0)
                            val errorMessage = report.optString("error_message", null)
                            entry.timestamp = timestamp
                            entry.errorMessage = errorMessage
                        }
                        // Only entries with both a message and a timestamp are kept, so a report
                        // without error_message is skipped.
                        if (entry.errorMessage != null && entry.timestamp != null) {
                            errorReports.add(entry)
                        }
                    }
                    // Sorting happens before the cap, so the 1000 entries sent are the first 1000
                    // in comparator order.
                    errorReports.sortWith(ErrorReportComparator.instance)

                    val jsonArray = JSONArray()
                    for (i in errorReports.indices) {
                        // Example: with 1500 entries, indices 0 to 999 go into the array and the
                        // last 500 are left out.
                        if (i >= 1000){
                            break
                        }
                        jsonArray.put(errorReports[i])
                    }
                    // The callback receives the whole errorReports list, including any entries
                    // past the cap.
                    ReportStorage.sendReports("error_reports", jsonArray, CallbackAdapter(errorReports, 3))
                }
            }
        }
    },

    ANR_WATCHDOG {
        override fun start(debug: Boolean) {
            if (debug) {
                val hasStart = AnrWatchdog.started
                // The class-level lock serialises concurrent starts.
                synchronized(AnrWatchdog::class.java) {
                    // Returning here happens before started is set, so started remains false.
                    if (SafeRunner.isDisabled(AnrWatchdog::class.java)) {
                        return
                    }
                    try {
                        // getAndSet makes the start one-shot: the first caller flips false to true
                        // and continues, and every later call returns.
                        if (AnrWatchdog.started.getAndSet(true)) {
                            return
                        }
                        val sdkState = SdkConfig.enabledSet
                        if (FeatureFlags.isEnabled()) {
                            AnrWatchdog.sendPending()
                        }
                        val reporterUid = AnrReporter.uid
                        // This return happens after started is already true, so a later start will
                        // not retry scheduling.
                        if (SafeRunner.isDisabled(AnrReporter::class.java)) {
                            return
                        }
                        try {
                            // The check first runs immediately, then repeats every 500 ms at a
                            // fixed rate.
                            AnrReporter.scheduler.scheduleAtFixedRate(
                                AnrReporter.checkTask,
                                0,
                                500,
                                TimeUnit.MILLISECONDS
                            )
                        } catch (t: Throwable) {
                            // A scheduling failure is reported against AnrReporter. Failures
                            // elsewhere in the block are reported against AnrWatchdog by the outer
                            // catch.
                            SafeRunner.handleThrowable(AnrReporter::class.java, t)
                        }
                    } catch (t: Throwable) {
                        SafeRunner.handleThrowable(AnrWatchdog::class.java, t)
                    }
                }
            }
        }
    };

}
