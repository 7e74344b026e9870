// Stand-in for Room's InvalidationTracker (its fields are internal): the database it watches, the
// pending-refresh flag, the observers and the statement that clears the modification log.
package app.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.sqlite.SqlQuery;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ensureInitialized always returns true without checking that the database is open, unlike Room,
 * which then returns false; query ignores the cancellation signal.
 */
public class TableChangeTracker {
    public abstract static class Database {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

        public abstract SupportSQLiteOpenHelper getOpenHelper();

        public Cursor query(SqlQuery query, CancellationSignal signal) {
            return getOpenHelper().getWritableDatabase().query(query.getSql());
        }
    }

    public final Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Map<Object, ObserverEntry> observers = new LinkedHashMap<>();
    public SupportSQLiteStatement resetStatement;

    public TableChangeTracker(Database database) {
        this.database = database;
    }

    public boolean ensureInitialized() {
        if (resetStatement == null) {
            resetStatement = database.getOpenHelper().getWritableDatabase()
                    .compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
