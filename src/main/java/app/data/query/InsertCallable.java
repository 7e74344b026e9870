/*
 * Wraps one DAO write as a Callable, so the write can run wherever a Callable is accepted. The
 * constructor stores three things: which write to run (taskType), the object that owns the
 * database and adapters (extra), and the rows to write (input). call() casts extra and input to
 * the types that write needs and runs it inside a Room transaction. Every branch returns null, so
 * the result carries no data, and a failed write surfaces only as the exception thrown from
 * call().
 */
package app.data.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.ContentRepository;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;
import com.jalbevan.giaibai.model.ContentModel;
import com.jalbevan.giaibai.model.ScanModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import records.RecordDaoImpl;

/**
 * The database writes of the DAOs, each in its own transaction, chosen by taskType: 16 to 18 on
 * the scan DAO (insert scans, insert scan contents, update one scan), 19 and 20 on the content DAO
 * (insert categories, insert one content).
 */
public final class InsertCallable implements Callable {
    /**
     * Chooses the branch of call(). Values 16 to 19 each have their own case; any other value, not
     * just 20, falls to default.
     */
    public final int taskType;
    /**
     * The owner of the database and adapters: a RecordDaoImpl for 16 to 18 and a ContentRepository
     * for any other type. A wrong type throws ClassCastException only when call() runs.
     */
    public final Object extra;
    /**
     * The data to write: a List for 16 and 17, a ScanModel for 18, an ArrayList for 19, and a
     * single ContentModel for any other type.
     */
    public final Object input;

    public InsertCallable(int taskType, Object extra, Object input) {
        this.taskType = taskType;
        this.extra = extra;
        this.input = input;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 16:
                // Each case casts extra and input itself, so nothing about them is checked at
                // construction.
                RecordDaoImpl converterHolder = (RecordDaoImpl) this.extra;
                RoomDatabase database = (DaoManager_Impl) converterHolder.database;
                // endTransaction runs in finally, and setTransactionSuccessful is reached only if
                // the insert did not throw. A failed insert is therefore not committed. The same
                // pattern applies to cases 17 to 20.
                database.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) converterHolder.contentAdapter).insert((List) this.input);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            // Scan contents go through the contentDao field, used as a plain
            // EntityInsertionAdapter over the whole list, not through contentAdapter as in case
            // 16.
            case 17:
                RecordDaoImpl converterHolder2 = (RecordDaoImpl) this.extra;
                RoomDatabase database2 = (DaoManager_Impl) converterHolder2.database;
                database2.beginTransaction();
                try {
                    EntityInsertionAdapter contentDao = (EntityInsertionAdapter) converterHolder2.contentDao;
                    List list = (List) this.input;
                    contentDao.insert(list);
                    database2.setTransactionSuccessful();
                    return null;
                } finally {
                    database2.endTransaction();
                }
            // A single-row update rather than an insert: a statement is borrowed from the adapter,
            // bound to the model, executed and then handed back.
            case 18:
                RecordDaoImpl converterHolder3 = (RecordDaoImpl) this.extra;
                RoomDatabase database3 = (DaoManager_Impl) converterHolder3.database;
                database3.beginTransaction();
                try {
                    ScanUpdateAdapter scanUpdateAdapter = (ScanUpdateAdapter) converterHolder3.scanAdapter;
                    ScanModel scanModel = (ScanModel) this.input;
                    SupportSQLiteStatement statement = scanUpdateAdapter.acquire();
                    // The statement is released even when bind or execute throws, and this happens
                    // before the transaction ends.
                    try {
                        scanUpdateAdapter.bind(statement, scanModel);
                        statement.execute();
                    } finally {
                        scanUpdateAdapter.release(statement);
                    }
                    database3.setTransactionSuccessful();
                    return null;
                } finally {
                    database3.endTransaction();
                }
            // input must be an ArrayList, not merely a List, or this cast fails.
            case 19:
                ContentRepository contentRepository = (ContentRepository) this.extra;
                RoomDatabase database4 = (DaoManager_Impl) contentRepository.database;
                database4.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) contentRepository.insertAdapter).insert((ArrayList) this.input);
                    database4.setTransactionSuccessful();
                    return null;
                } finally {
                    database4.endTransaction();
                }
            // Reached for 20 and for every unlisted taskType. It always writes a single
            // ContentModel through extraAdapter.
            default:
                ContentRepository contentRepository2 = (ContentRepository) this.extra;
                RoomDatabase database5 = (DaoManager_Impl) contentRepository2.database;
                database5.beginTransaction();
                try {
                    ((MultiEntityInsertAdapter) contentRepository2.extraAdapter).insert((ContentModel) this.input);
                    database5.setTransactionSuccessful();
                    return null;
                } finally {
                    database5.endTransaction();
                }
        }
    }
}
