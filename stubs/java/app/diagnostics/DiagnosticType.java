// Stand-in for the Facebook SDK's InstrumentData.Type (SDK not served): the kinds of report.
package app.diagnostics;

public enum DiagnosticType {
    CrashReport
}
