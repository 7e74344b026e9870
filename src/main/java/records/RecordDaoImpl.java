/*
 * Room data access for scans in table U2Nhbg and their page contents in U2Cpgn7pd812DD33. Each
 * read acquires a RoomSQLiteQuery, binds its arguments in placeholder order and hands it to a
 * QueryCallable, whose branch number picks how rows become the result. Each write is wrapped in a
 * Completable or Single, so nothing touches the database until subscription. setScanDownloaded and
 * deleteOfClass run their statements inside a database transaction and free the statement in a
 * finally block.
 */
package records;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.query.DeleteCallable;
import app.data.query.InsertCallable;
import app.data.query.MultiEntityInsertAdapter;
import app.data.query.QueryCallable;
import app.data.query.ScanDao;
import app.data.query.ScanUpdateAdapter;
import app.data.query.SharedStatement;
import app.storage.DocumentParser;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;
import com.jalbevan.giaibai.model.ScanContentModel;
import com.jalbevan.giaibai.model.ScanModel;

import dao.RecordDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of the scans (table U2Nhbg) and of their page contents. Reads map rows through
 * QueryCallable, writes run through DeleteCallable, InsertCallable and the shared statements.
 */
public final class RecordDaoImpl implements RecordDao, ScanDao {
    /**
     * Builds the adapters and shared statements below and opens the transactions in
     * setScanDownloaded and deleteOfClass.
     */
    public final DaoManager_Impl database;
    public final DocumentParser converters;
    public final MultiEntityInsertAdapter contentAdapter;
    public final EntityInsertionAdapter<ScanContentModel> contentDao;
    public final ScanUpdateAdapter scanAdapter;
    /**
     * The number given to each SharedStatement picks the SQL it holds. downloadedStatement's SQL
     * takes the downloaded flag as argument 1 and the scan id as argument 2, as setScanDownloaded
     * binds them.
     */
    public final SharedStatement altStatementPool;
    public final SharedStatement statementPool;
    public final SharedStatement downloadedStatement;

    public RecordDaoImpl(DaoManager_Impl database) {
        this.database = database;
        this.converters = new DocumentParser();
        this.contentAdapter = new MultiEntityInsertAdapter(this, database, 4);
        this.contentDao = new EntityInsertionAdapter<ScanContentModel>(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity with a zero id is not
                // stored under a literal 0. With OR REPLACE, any other id replaces the row whose
                // key it conflicts with.
                return "INSERT OR REPLACE INTO `U2Cpgn7pd812DD33` (`id`,`documentId`,`classId`,`page`,`content`,`haveData`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ScanContentModel entity) {
                // Arguments bind in the column order of the INSERT. haveData is written as 1 or 0
                // because SQLite has no boolean type.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDocumentId());
                statement.bindLong(3, entity.getClassId());
                statement.bindString(4, entity.getPage());
                statement.bindString(5, entity.getContent());
                statement.bindLong(6, entity.getHaveData() ? 1L : 0L);
            }
        };
        this.scanAdapter = new ScanUpdateAdapter(this, database);
        this.altStatementPool = new SharedStatement(database, 0);
        this.statementPool = new SharedStatement(database, 1);
        this.downloadedStatement = new SharedStatement(database, 3);
    }

    /**
     * Every read goes through here. Branch 1 serves both whole-row scan lists (findScansByIds,
     * loadScans), branch 3 both single-column reads (findScanIdByHash, findScans) and branch 5
     * both content-table reads. The query runs only when the Single is subscribed.
     */
    private static Single scans(RecordDaoImpl dao, RoomSQLiteQuery query, int branch) {
        return Single.fromCallable(new QueryCallable(dao, query, branch));
    }

    @Override
    public Completable insertAll(List contents) {
        // InsertCallable kind 17 is used for contents, 16 for scan lists (observeScansByIds,
        // insertScans) and 18 for the single scan in saveScan.
        return Completable.fromCallable(new InsertCallable(17, this, contents));
    }

    @Override
    public Completable observeScanById(int scanId) {
        // DeleteCallable branch 0 is keyed by a scan id. Branch 1, in observeScansByDocumentId, is
        // keyed by a document id and is the step replaceScans runs first.
        return Completable.fromCallable(new DeleteCallable(this, scanId, 0));
    }

    @Override
    public Single findScanById(int scanId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `U2Nhbg` WHERE `id` = ?", 1);
        query.bindLong(1, scanId);
        return scans(this, query, 4);
    }

    @Override
    public Completable observeScansByIds(List scans) {
        return Completable.fromCallable(new InsertCallable(16, this, scans));
    }

    @Override
    public Single findScansByIds(List ids) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM `U2Nhbg` WHERE `id` IN (");
        // One placeholder per id: for 3 ids the SQL ends "IN (?,?,?)" and the ids bind to 1..3. An
        // empty list gives "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        for (int i = 0; i < ids.size(); i++) {
            // Each element must be a Number; any other type fails here with a ClassCastException
            // before a query exists.
            query.bindLong(i + 1, ((Number) ids.get(i)).longValue());
        }
        return scans(this, query, 1);
    }

    @Override
    public Completable observeScansByDocumentId(int documentId) {
        return Completable.fromCallable(new DeleteCallable(this, documentId, 1));
    }

    @Override
    public Single findDocumentScans(int documentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `U2Nhbg` WHERE `documentId` = ?", 1);
        query.bindLong(1, documentId);
        return scans(this, query, 0);
    }

    @Override
    public Single findScanByClassAndName(int classId, String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `U2Nhbg` WHERE `classId` = ? AND `name` = ?", 2);
        query.bindLong(1, classId);
        query.bindString(2, name);
        return scans(this, query, 2);
    }

    @Override
    public Single findScanIdByHash(int documentId, String hash) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id` FROM `U2Nhbg` WHERE `documentId` = ? AND `hash` = ?", 2);
        query.bindLong(1, documentId);
        query.bindString(2, hash);
        return scans(this, query, 3);
    }

    @Override
    public Completable saveScan(ScanModel scan) {
        return Completable.fromCallable(new InsertCallable(18, this, scan));
    }

    @Override
    public Completable insertScans(ArrayList scans) {
        return Completable.fromCallable(new InsertCallable(16, this, scans));
    }

    /** The document's stored scans give way to the given ones, which are then handed on. */
    @Override
    public Single replaceScans(int id, ArrayList scans) {
        // andThen subscribes the insert only after the delete completes, so the old rows are gone
        // first. If the delete fails, nothing is inserted and the Single errors. Otherwise it
        // emits the same list it was given.
        return observeScansByDocumentId(id).andThen(insertScans(scans)).toSingleDefault(scans);
    }

    /** Emits the number of rows changed. */
    @Override
    public Single setScanDownloaded(int scanId, boolean downloaded) {
        return Single.fromCallable(() -> {
            // The statement comes from the pool each time the Single is subscribed. Its arguments
            // are bound before the transaction begins.
            SupportSQLiteStatement statement = downloadedStatement.acquire();
            statement.bindLong(1, downloaded ? 1L : 0L);
            statement.bindLong(2, scanId);
            database.beginTransaction();
            try {
                int changed = statement.executeUpdateDelete();
                // Reached only if the update succeeds; if it throws, endTransaction in the finally
                // block rolls the change back.
                database.setTransactionSuccessful();
                return changed;
            } finally {
                database.endTransaction();
                // Released even on failure, so the pooled statement is returned after every run.
                downloadedStatement.release(statement);
            }
        });
    }

    @Override
    public Single findScans(int classId, boolean downloaded) {
        // Returns a count rather than rows, so it uses the same single-column branch as
        // findScanIdByHash.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `U2Nhbg` WHERE `classId` = ? AND `isDownloaded` = ?", 2);
        query.bindLong(1, classId);
        query.bindLong(2, downloaded ? 1L : 0L);
        return scans(this, query, 3);
    }

    @Override
    public Single loadScans(int classId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `U2Nhbg` WHERE `classId` = ?", 1);
        query.bindLong(1, classId);
        return scans(this, query, 1);
    }

    @Override
    public Single findByNumber(int classId, String page) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `U2Cpgn7pd812DD33` WHERE `classId` = ? AND `page` = ?", 2);
        query.bindLong(1, classId);
        query.bindString(2, page);
        return scans(this, query, 5);
    }

    @Override
    public io.reactivex.rxjava3.core.Flowable searchContent(int classId, String match) {
        // The second table is SQLite full-text; its docid is joined to the content rowid, and
        // MATCH takes the bound text in full-text query syntax.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `U2Cpgn7pd812DD33`.* FROM `U2Cpgn7pd812DD33` JOIN `U2Cpgn7pd812DD33X2Z0cw` ON `U2Cpgn7pd812DD33`.`rowid` = `U2Cpgn7pd812DD33X2Z0cw`.`docid` WHERE `U2Cpgn7pd812DD33X2Z0cw` MATCH ? AND `U2Cpgn7pd812DD33`.`classId` = ?", 2);
        query.bindString(1, match);
        query.bindLong(2, classId);
        // Converting the Single gives a Flowable that emits one list and then completes; it does
        // not follow later changes.
        return scans(this, query, 5).toFlowable();
    }

    @Override
    public Completable deleteByClassId(int classId) {
        return deleteOfClass("DELETE FROM `U2Nhbg` WHERE `classId` = ?", classId);
    }

    @Override
    public Completable clearByClassId(int classId) {
        return deleteOfClass("DELETE FROM `U2Cpgn7pd812DD33` WHERE `classId` = ?", classId);
    }

    private Completable deleteOfClass(String sql, int classId) {
        return Completable.fromAction(() -> {
            // The SQL differs per caller, so a fresh statement is compiled on each run and closed
            // in the finally block instead of being pooled.
            SupportSQLiteStatement statement = database.compileStatement(sql);
            statement.bindLong(1, classId);
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                statement.close();
            }
        });
    }
}
