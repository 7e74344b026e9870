/*
 * Caches one Session per id, created on the first request with the shared provider and returned
 * unchanged on later calls.
 */
package app.session2;

import android.content.Context;

import java.util.HashMap;

import q6.b_2;

import v5.Session;

public final class SessionManager {

    public final Context context;
    public final b_2 provider;

    public final HashMap<String, Session> sessions = new HashMap<>();

    public SessionManager(Context context, b_2 provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Synchronized so that concurrent callers with the same id get one instance; nothing in this
     * class removes entries.
     */
    public synchronized Session getOrCreate(String id) {
        if (!sessions.containsKey(id)) {
            sessions.put(id, new Session(provider, id));
        }
        return sessions.get(id);
    }

}
