// Stands for datatransport's TransportFactoryImpl (not served): its transports drop the events,
// as no transport backend runs here.
package transportimpl;

import scheduling.ScheduleCallback;
import transforms.EventTransformer;
import transport.EventEncoding;
import transport.TransportEvent;
import transport.TransportSource;

public class DefaultTransportSource implements TransportSource {
    public Transport getTransport(String name, EventEncoding encoding, EventTransformer transformer) {
        return new Transport();
    }

    public static final class Transport {
        public void schedule(TransportEvent event, ScheduleCallback callback) {
            callback.onSchedule(null);
        }
    }
}
