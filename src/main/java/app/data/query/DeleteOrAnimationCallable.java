package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;

import java.util.concurrent.Callable;

import app.util3.ContentRepository;

/**
 * Runs the shared delete statement of a ContentRepository target with id bound at position 1.
 * R8 had merged it with Lottie's raw-resource loader (branch other than 0), which is split off to
 * LottieRawResCallable.
 */
public final class DeleteOrAnimationCallable implements Callable {
    public final int branch;
    public final Object target;
    public final int id;

    public DeleteOrAnimationCallable(Object target, int id, int branch) {
        this.branch = branch;
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object call() {
        ContentRepository contentRepository = (ContentRepository) this.target;
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) contentRepository.statement).acquire();
        acquire.bindLong(1, this.id);
        RoomDatabase sqlDatabase = (DaoManager_Impl) contentRepository.database;
        sqlDatabase.beginTransaction();
        // finally guarantees endTransaction() and the return of the statement to its pool
        // even when execution throws.
        try {
            acquire.executeUpdateDelete();
            sqlDatabase.setTransactionSuccessful();
            return null;
        } finally {
            sqlDatabase.endTransaction();
            ((SharedSQLiteStatement) contentRepository.statement).release(acquire);
        }
    }
}
