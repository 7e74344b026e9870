// Stand-in for datatransport's SQLiteEventStore (library internal); nothing is stored here.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import metrics.DropReason;
import transport.TransportContext;

public class EventStore {
    public final Config config = new Config();

    public static class Config {
        public int maxEvents = 200;
    }

    /**
     * Always an empty list; the real store queries its events table.
     */
    public List<Object> loadEvents(SQLiteDatabase database, TransportContext target, int limit) {
        return new ArrayList<>();
    }

    public static String joinIds(Iterable<?> ids) {
        StringBuilder out = new StringBuilder("(");
        for (Object id : ids) {
            if (out.length() > 1) out.append(',');
            out.append(id);
        }
        return out.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return SQLiteDatabase.create(null);
    }

    public void recordDroppedEvent(long count, DropReason reason, String logSource) {}
}
