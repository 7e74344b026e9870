/*
 * Runs one of two shared update-or-delete statements owned by a RecordDaoImpl inside a database
 * transaction, with the stored id bound as its only argument. Branch 0 uses the dao's
 * altStatementPool statement, and every other branch value uses its statementPool statement. The
 * callable yields null, so callers can only observe completion or a thrown error.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;

import java.util.concurrent.Callable;

import records.RecordDaoImpl;

public final class DeleteCallable implements Callable {
    /**
     * Bound to placeholder 1 as a long, so any int value is passed through unchanged.
     */
    public final int id;
    // Selects which of the holder's statements is executed
    public final int branch;
    public final RecordDaoImpl dao;

    public DeleteCallable(RecordDaoImpl dao, int id, int branch) {
        this.branch = branch;
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.branch) {
            case 0:
                RecordDaoImpl databaseDao_Impl = this.dao;
                SupportSQLiteStatement acquire = ((SharedSQLiteStatement) databaseDao_Impl.altStatementPool).acquire();
                acquire.bindLong(1, this.id);
                RoomDatabase sqlDatabase = (DaoManager_Impl) databaseDao_Impl.database;
                sqlDatabase.beginTransaction();
                // The finally block runs even when execution throws, so endTransaction() always
                // follows beginTransaction() and the statement always goes back to its pool.
                try {
                    acquire.executeUpdateDelete();
                    // Marking success before endTransaction is what commits the change; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the transaction back.
                    sqlDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    sqlDatabase.endTransaction();
                    ((SharedSQLiteStatement) databaseDao_Impl.altStatementPool).release(acquire);
                }
            // Any branch value other than 0, negatives included, lands here and runs the same
            // steps against statementPool instead of altStatementPool.
            default:
                RecordDaoImpl databaseDao_Impl2 = this.dao;
                SupportSQLiteStatement acquire2 = ((SharedSQLiteStatement) databaseDao_Impl2.statementPool).acquire();
                acquire2.bindLong(1, this.id);
                RoomDatabase sqlDatabase2 = (DaoManager_Impl) databaseDao_Impl2.database;
                sqlDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    sqlDatabase2.setTransactionSuccessful();
                    return null;
                } finally {
                    sqlDatabase2.endTransaction();
                    ((SharedSQLiteStatement) databaseDao_Impl2.statementPool).release(acquire2);
                }
        }
    }
}
