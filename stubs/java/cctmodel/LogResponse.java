// Stand-in for the datatransport CCT LogResponse (library internal): reads nextRequestWaitMillis.
package cctmodel;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    return new LogResponse(json.peek() == android.util.JsonToken.STRING
                            ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            json.close();
        }
    }
}
