// Stand-in for the datatransport CctTransportBackend (library internal): its read timeout and data encoder.
package cct;

public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public TransportBackend(int readTimeout, DataEncoder dataEncoder) {
        this.readTimeout = readTimeout;
        this.dataEncoder = dataEncoder;
    }

    /** Stands for the backend's JSON data encoder, holding its encoder configuration. */
    public static final class DataEncoder {
        public final Object config;

        public DataEncoder(Object config) {
            this.config = config;
        }
    }
}
