// Stand-in for Firebase Performance's NetworkRequestMetricBuilderUtil (firebase-perf internal, not
// on the build's class path): finish ends a request's metric (no backend here, so it is dropped).
package reporting;

import metrics.RequestMetricBuilder;

public final class MetricReporter {
    private MetricReporter() {
    }

    public static void finish(RequestMetricBuilder builder) {
    }
}
