/*
 * Builds Room reads and writes over the Category, Document, Content and Suggest tables, all
 * against the one database given to the constructor. Each read acquires a RoomSQLiteQuery, binds
 * its arguments by 1-based position and wraps it in a QueryCallable2 whose last integer picks the
 * row handling, returned as a lazy Single. Asynchronous writes go through InsertCallable or
 * DeleteOrAnimationCallable inside a Completable. The two list methods with no return value run a
 * MultiEntityInsertAdapter inside a transaction on the caller's thread. Every method reads fields
 * that the constructor sets.
 */
package app.util3;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.query.ContentDao;
import app.data.query.DeleteOrAnimationCallable;
import app.data.query.InsertCallable;
import app.data.query.MultiEntityInsertAdapter;
import app.data.query.QueryCallable2;
import app.data.query.SharedStatement;
import app.storage.DocumentParser;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;
import com.jalbevan.giaibai.model.ContentModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of categories, documents, suggestions and contents. Every field is a plain Object that
 * the constructor fills, and each method casts it to the type it needs.
 */
public final class ContentRepository implements ContentDao {
    public Object statement;
    public Object converters;
    /**
     * The constructor fills updateAdapter, insertAdapter, deleteAdapter and extraAdapter with
     * MultiEntityInsertAdapter instances built with modes 1, 0, 2 and 3; updateContents uses mode
     * 1 and deleteContents uses mode 2.
     */
    public Object updateAdapter;
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object extraAdapter;

    @Override
    public Single findContentById(int id) {
        final int argCount = 1;
        // Returns Category rows whose parentId equals id, sorted by priority; with one placeholder
        // the IN list matches a single value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE parentId IN (?) order by priority", argCount);
        query.bindLong(1, id);
        // Single.fromCallable defers the query until subscription, and the 5 selects how
        // QueryCallable2 maps these Category rows.
        return Single.fromCallable(new QueryCallable2(this, query, 5));
    }



    @Override
    public Completable insertContents(ArrayList contents) {
        final int taskType = 19;
        // InsertCallable receives a task code with this repository, so one callable class serves
        // both the list write here (19) and saveContent (20); nothing runs until the Completable
        // is subscribed.
        return Completable.fromCallable(new InsertCallable(taskType, this, contents));
    }

    @Override
    public Completable saveContent(ContentModel contentModel) {
        final int taskType = 20;
        return Completable.fromCallable(new InsertCallable(taskType, this, contentModel));
    }

    @Override
    public Single findContentIdByPage(int categoryId, int documentTypeId) {
        final int argCount = 2;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Document where categoryId =(?) and documentTypeId =(?) order by priority", argCount);
        // Bindings follow placeholder order, so swapping them would compare categoryId against
        // documentTypeId.
        query.bindLong(1, categoryId);
        query.bindLong(2, documentTypeId);
        return Single.fromCallable(new QueryCallable2(this, query, 1));

    }

    @Override
    public Single findContentsByDocumentId(int classId) {
        final int argCount = 1;
        // Newest Content rows come first, ordered by dataTime descending.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Content where classId =(?) order by dataTime DESC ", argCount);
        query.bindLong(1, classId);
        return Single.fromCallable(new QueryCallable2(this, query, 0));

    }

    @Override
    public Single findContentPageCount(final int classId, int count) {
        final int argCount = 2;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Suggest  where classId=(?) limit (?)", argCount);
        query.bindLong(1, classId);
        // The second placeholder binds the LIMIT, so count caps the result; for example, a count
        // of 3 returns at most 3 Suggest rows.
        query.bindLong(2, count);
        return Single.fromCallable(new QueryCallable2(this, query, 4));

    }

    @Override
    public Single findContentCountByClass(final int classId, int count) {
        final int argCount = 2;
        // GROUP BY documentId with MAX(dataTime) yields one row per document, and in SQLite the
        // bare columns come from the row holding that maximum, so each row is a document's latest
        // Content; count caps the number of documents.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, MAX(dataTime) as dataTime  FROM Content where classId =(?) GROUP BY documentId limit (?)", argCount);
        query.bindLong(1, classId);
        query.bindLong(2, count);
        return Single.fromCallable(new QueryCallable2(this, query, 3));
    }

    /**
     * Must run off the main thread. If insert throws, the transaction is never marked
     * successful, so endTransaction rolls back the whole list.
     */
    @Override
    public void deleteContents(List list) {
        final RoomDatabase db = (DaoManager_Impl) database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((MultiEntityInsertAdapter) deleteAdapter).insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Single findContentCount(final int classId) {
        final int argCount = 1;
        // The limit is fixed at 4 in the SQL, so classId is the only bound argument, and the
        // newest rows come first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Content where classId =(?) order by dataTime DESC limit 4 ", argCount);
        query.bindLong(1, classId);
        return Single.fromCallable(new QueryCallable2(this, query, 2));

    }

    @Override
    public void updateContents(ArrayList list) {
        final RoomDatabase db = (DaoManager_Impl) database;
        // assertNotMainThread throws on the main thread before any transaction begins.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((MultiEntityInsertAdapter) updateAdapter).insert(list);
            // Marked successful only after the adapter returns; the finally block always ends the
            // transaction, so a throw rolls back the whole list and the database is not left
            // inside an open transaction.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Completable observeContentsByClassId(final int classId) {
        // classId and mode 0 go to the callable, which runs only when the Completable is
        // subscribed.
        DeleteOrAnimationCallable callable = new DeleteOrAnimationCallable(
                this,
                classId,
                0
        );

        return Completable.fromCallable(callable);
    }

    public ContentRepository(DaoManager_Impl appRoomDatabase) {
        this.converters = new DocumentParser();
        this.database = appRoomDatabase;
        // Each adapter and the statement receive the same database instance, so all writes go
        // through one RoomDatabase.
        this.insertAdapter = new app.data.query.MultiEntityInsertAdapter(this, appRoomDatabase, 0);
        this.updateAdapter = new MultiEntityInsertAdapter(this, appRoomDatabase, 1);
        this.deleteAdapter = new MultiEntityInsertAdapter(this, appRoomDatabase, 2);
        this.extraAdapter = new MultiEntityInsertAdapter(this, appRoomDatabase, 3);
        this.statement = new SharedStatement(appRoomDatabase, 2);
    }
}
