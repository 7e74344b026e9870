// Stand-in for datatransport's SQLiteEventStore (not served): its clock, config, database, drop
// counts and transactions.
package app.storage;

import android.database.sqlite.SQLiteDatabase;
import app.telemetry.DropReason;

public abstract class EventDatabase implements DatabaseHelper {
    public Clock clock = System::currentTimeMillis;
    public final Config config = new Config();

    public abstract SQLiteDatabase getDatabase();

    public void recordDropped(int count, DropReason reason, String transportName) {
    }

    @SuppressWarnings("unchecked")
    public Object runInTransaction(Object function) throws Throwable {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The store's clock. */
    public interface Clock {
        long getTime();
    }

    /** The store's settings: events older than cleanupAge ms are purged. */
    public static class Config {
        public long cleanupAge = 7L * 24 * 60 * 60 * 1000;
    }
}
