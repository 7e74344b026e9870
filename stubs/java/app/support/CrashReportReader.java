// Stand-in for the Facebook SDK's InstrumentData (SDK not served): a crash or ANR report, which here is
// neither saved nor sent.
package app.support;

import app.diagnostics.DiagnosticType;

public final class CrashReportReader {
    public final String cause;
    public final String stackTrace;

    private CrashReportReader(String cause, String stackTrace) {
        this.cause = cause;
        this.stackTrace = stackTrace;
    }

    public static CrashReportReader create(String cause, String stackTrace) {
        return new CrashReportReader(cause, stackTrace);
    }

    public static CrashReportReader read(Throwable error, DiagnosticType type) {
        return new CrashReportReader(String.valueOf(error), null);
    }

    public void save() {
    }

    public void send() {
    }
}
