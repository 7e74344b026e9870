// Stand-in for Firebase Performance's AppStartTrace (not served): d is its transport manager,
// whose c() logs a trace metric; here the metrics are only kept.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;
import perfmetrics.ProcessState;
import perfmetrics.TraceMetric;

public class AppStartTrace {
    public static class TransportManager {
        public final List<TraceMetric> logged = new ArrayList<>();

        public synchronized void c(TraceMetric metric, ProcessState state) {
            logged.add(metric);
        }
    }

    public final TransportManager d = new TransportManager();
}
