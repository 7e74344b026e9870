// Stands for datatransport's TransportScheduleCallback (not served).
package scheduling;

public final class ScheduleCallback {
    public final int kind;

    public ScheduleCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
    }
}
