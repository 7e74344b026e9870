// Stand-in for Firebase Performance's TraceMetric builder (not served).
package perfmetrics;

public class TraceMetricBuilder {
    public String name = "";

    public Object build() {
        return new TraceMetric(name);
    }
}
