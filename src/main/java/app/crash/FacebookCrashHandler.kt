/*
 * Handler for uncaught exceptions. If any throwable in the cause chain has a stack frame from a
 * com.facebook class, it records the original throwable and sends one crash report. In every case
 * it then passes the exception to the wrapped handler.
 */
package app.crash

import app.diagnostics.DiagnosticType
import app.support.CrashReportReader
import app.support.CrashShieldState
import java.lang.Thread.UncaughtExceptionHandler

class FacebookCrashHandler(private val previousHandler: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {

    companion object {
        var instance: FacebookCrashHandler? = null
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var cur: Throwable? = e
        var pre: Throwable? = null

        // Walk the cause chain; report once as soon as any frame comes from com.facebook
        chain@ while (cur != null && cur !== pre) {
            for (stb in cur.stackTrace) {
                if (stb.className.startsWith("com.facebook")) {
                    CrashShieldState.record(e)

                    CrashReportReader.read(e, DiagnosticType.CrashReport).send()
                    break@chain
                }
            }
            pre = cur
            cur = cur.cause
        }

        previousHandler?.uncaughtException(t, e)
    }
}
