// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (not served).
package common

import java.io.File

class EnqueuedReport(@JvmField val sessionId: String, @JvmField val reportFile: File)
