// Stand-in for Firebase Performance's TraceMetric message (not served).
package perfmetrics;

public class TraceMetric {
    public final String name;

    public TraceMetric(String name) {
        this.name = name;
    }
}
