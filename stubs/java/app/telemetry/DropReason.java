// Stand-in for datatransport's LogEventDropped.Reason (not served).
package app.telemetry;

public enum DropReason {
    MESSAGE_TOO_OLD
}
