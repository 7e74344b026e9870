// Stand-in for Firebase Performance's NetworkRequestMetricBuilder (firebase-perf internal, not on
// the build's class path): setTime = setTimeToResponseCompletedMicros.
package metrics;

public class RequestMetricBuilder {
    public long timeMicros;

    public RequestMetricBuilder setTime(long micros) {
        timeMicros = micros;
        return this;
    }
}
