// Stand-in for Crashlytics' ReportQueue (not served): the transport its reports go through.
package reportqueue;

import transport.TransportHandle;

public class ReportQueue {
    public final TransportHandle transport;

    public ReportQueue(TransportHandle transport) {
        this.transport = transport;
    }
}
