// Stand-in for Crashlytics' StackTraceTrimmingStrategy (library internal, not served).
package app.callbacks

interface ResultCallback {
    fun compress(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?>
}
