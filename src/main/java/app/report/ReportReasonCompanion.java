package app.report;

/** The companion object of ReportReason; it declares no members of its own. */
public final class ReportReasonCompanion {
}
