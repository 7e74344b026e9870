// Stand-in for a library-internal metric name/value pair (its library is not served).
package metrics;

public class MetricSample {
    public final String first;
    public final long second;

    public MetricSample(String first, long second) {
        this.first = first;
        this.second = second;
    }
}
