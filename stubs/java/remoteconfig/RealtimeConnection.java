// Stand-in for Remote Config's ConfigRealtimeHttpClient (library internal; the library is not
// served): connection state, backoff and reconnect bookkeeping, with no real-time backend.
package remoteconfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

public class RealtimeConnection {
    public int state;
    public final FetchMetadata metadataClient;
    private boolean inProgress;
    private Date backoffEnd = FetchMetadata.NO_BACKOFF;

    public RealtimeConnection(FetchMetadata metadataClient) {
        this.metadataClient = metadataClient;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public Listener startListener(HttpURLConnection connection) {
        return new Listener(connection);
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) connection.disconnect();
    }

    public static boolean isRetryableStatus(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String parseErrorMessage(InputStream in) {
        if (in == null) return "Unable to connect to the server.";
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
            for (String line; (line = r.readLine()) != null; ) sb.append(line);
        } catch (IOException e) {
            return "Unable to connect to the server.";
        }
        return sb.toString();
    }

    public synchronized void updateBackoff(Date now) {
        backoffEnd = new Date(now.getTime() + 60_000L);
    }

    /** The stand-in has no config-update listeners to hand the error to. */
    public synchronized void onConnectionFailed(Exception error) {
        state = 0;
    }

    public synchronized void scheduleReconnect() {
        state = 0;
    }

    /** Stands for the auto-fetch listener started on an open stream. */
    public static class Listener {
        private final HttpURLConnection connection;

        Listener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() {
        }
    }
}
