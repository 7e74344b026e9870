/*
 * Runs one of two jobs for a HeartbeatController on its executor, chosen by mode. Mode 0 takes the
 * stored heartbeat entries, clears the store and returns them as a JSON object that is gzipped and
 * Base64-encoded into a string. Any other mode records a flush with the current time and the
 * agent's now() value. Both hold the controller's lock for the whole job, so they never overlap
 * with each other or with tryClaimGlobal.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import agent.AgentInfo;

public final class PayloadCallable implements Callable
{
    public final HeartbeatController controller;
    public final int mode;

    public PayloadCallable(HeartbeatController controller, int mode) {
        super();
        this.mode = mode;
        this.controller = controller;
    }

    // Collects the stored heartbeats into JSON, gzips it and returns it Base64-encoded.
    private Object buildPayload() throws IOException, JSONException {
        // The store is read and cleared under the lock, so an entry added by another synchronized
        // caller lands either in this payload or after the clear, never in between.
        synchronized(this.controller) {
            HeartbeatStore store = (HeartbeatStore)this.controller.storageProvider.get();
            ArrayList entries = store.getEntries();
            store.clearEntries();
            JSONArray heartbeats = new JSONArray();
            int index = 0;
            // Each entry becomes an object with agent and dates keys; an empty store still yields
            // a payload whose heartbeats array is empty.
            while(index < entries.size()) {
                JSONObject item = new JSONObject();
                HeartbeatEntry entry = (HeartbeatEntry)entries.get(index);
                item.put("agent", entry.agent);
                item.put("dates", new JSONArray(entry.dates));
                heartbeats.put(item);
                ++index;
            }

            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartbeats);
            payload.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            Base64OutputStream base64 = new Base64OutputStream(bytes, 11);
            try {
                GZIPOutputStream gzip = new GZIPOutputStream(base64);
                try {
                    // gzip writes through the Base64 stream, so the JSON bytes are compressed
                    // first and then encoded.
                    gzip.write(payload.toString().getBytes("UTF-8"));
                }
                catch(Throwable writeError) {
                    try {
                        gzip.close();
                    }
                    catch(Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }

                    throw writeError;
                }

                // Closing gzip writes its trailer into the Base64 stream, and base64 closes after
                // it to flush its last partial group before bytes is read.
                gzip.close();
            }
            catch(Throwable error) {
                try {
                    base64.close();
                }
                catch(Throwable closeError) {
                    error.addSuppressed(closeError);
                }

                throw error;
            }

            base64.close();
            // Base64 output is ASCII, so reading it as UTF-8 gives the encoded text unchanged.
            return bytes.toString("UTF-8");
        }
    }

    @Override
    public Object call() throws IOException, JSONException {
        switch(this.mode) {
            case 0: {
                return this.buildPayload();
            }
            default: {
                synchronized(this.controller) {
                    ((HeartbeatStore)this.controller.storageProvider.get()).recordFlush(System.currentTimeMillis(), ((AgentInfo)this.controller.infoProvider.get()).now());
                    return null;
                }
            }
        }
    }
}
