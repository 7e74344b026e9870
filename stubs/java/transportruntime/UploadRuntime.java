// Stand-in for datatransport's TransportRuntime (not served): no backend can be reached here, so
// its uploader only counts the uploads asked for.
package transportruntime;

import transport.TransportContext;

public final class UploadRuntime {
    public static final class Uploader {
        public int requested;

        public synchronized void upload(TransportContext context, int attempt) {
            requested++;
        }
    }

    private static final UploadRuntime INSTANCE = new UploadRuntime();
    public final Uploader uploader = new Uploader();

    public static UploadRuntime getInstance() {
        return INSTANCE;
    }
}
