/*
 * Runs a prepared Room query on a RecordDaoImpl's database and turns the resulting cursor into
 * model objects, with branch choosing the row mapping. Branches 0 to 2 build a list of ScanModel,
 * branch 4 a single ScanModel, branch 3 a single Integer, and branch 5 and any other value a list
 * of ScanContentModel. Each branch opens its own cursor and closes it in finally. The query object
 * itself is released only from finalize, so call can run more than once against the same bound
 * query.
 */
package app.data.query;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.jalbevan.giaibai.data.local.DaoManager_Impl;
import com.jalbevan.giaibai.model.ScanContentModel;
import com.jalbevan.giaibai.model.ScanModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.storage.DocumentParser;

import records.RecordDaoImpl;

/**
 * call returns an Object whose type depends on branch, so each caller must cast to the list, model
 * or Integer that its branch produces.
 */
public final class QueryCallable implements Callable {
    // Selects which query mapping is run
    public final int branch;
    public final RecordDaoImpl dao;
    /**
     * Query with its arguments already bound by the caller; this class only runs it and finally
     * releases it, and never binds to it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores its arguments; nothing runs until call, and the query passed here is released
     * later by finalize.
     */
    public QueryCallable(RecordDaoImpl dao, RoomSQLiteQuery statement, int branch) {
        this.branch = branch;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Branch values outside 0 to 5 are not rejected; they fall through to the default
        // ScanContentModel mapping.
        switch (this.branch) {
            case 0: {
                // The cursor is obtained before try, so if DBUtil.query throws there is no cursor
                // to close.
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow fails with IllegalArgumentException when the result
                    // lacks any of these columns, so every listed column must appear in the
                    // query's SELECT.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int linkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int downloadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int documentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "document");
                    // getCount only presizes the list; an empty result gives an empty list rather
                    // than an error, unlike branches 3 and 4.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ScanModel scanModel = new ScanModel();
                        scanModel.setId(cursor.getInt(idColumn));
                        scanModel.setDocumentId(cursor.getInt(documentIdColumn));
                        scanModel.setClassId(cursor.getInt(classIdColumn));
                        // The isNull check maps a NULL hash to a null field explicitly, instead of
                        // relying on what getString returns for a NULL cell.
                        scanModel.setHash(cursor.isNull(hashColumn) ? null : cursor.getString(hashColumn));
                        scanModel.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        scanModel.setLink(cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn));
                        // isDownloaded is stored as an integer and any nonzero value becomes true,
                        // so 1 and 2 both map to true and only 0 maps to false.
                        scanModel.setDownloaded(cursor.getInt(downloadedColumn) != 0);
                        // The document column holds text that DocumentParser turns into the
                        // model's document; a NULL column passes null to the parser.
                        scanModel.setDocument(DocumentParser.parseDocumentModel(cursor.isNull(documentColumn) ? null : cursor.getString(documentColumn)));
                        arrayList.add(scanModel);
                    }
                    // The list is returned from inside try, and finally still closes the cursor
                    // before the caller receives it; the built models do not depend on the cursor.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            // Same column set and ScanModel mapping as branch 0; only the query passed in decides
            // which rows arrive.
            case 1: {
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int linkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int downloadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int documentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "document");
                    ArrayList arrayList2 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ScanModel scanModel2 = new ScanModel();
                        scanModel2.setId(cursor.getInt(idColumn));
                        scanModel2.setDocumentId(cursor.getInt(documentIdColumn));
                        scanModel2.setClassId(cursor.getInt(classIdColumn));
                        scanModel2.setHash(cursor.isNull(hashColumn) ? null : cursor.getString(hashColumn));
                        scanModel2.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        scanModel2.setLink(cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn));
                        scanModel2.setDownloaded(cursor.getInt(downloadedColumn) != 0);
                        scanModel2.setDocument(DocumentParser.parseDocumentModel(cursor.isNull(documentColumn) ? null : cursor.getString(documentColumn)));
                        arrayList2.add(scanModel2);
                    }
                    return arrayList2;
                } finally {
                    cursor.close();
                }
            }
            // Again the branch 0 mapping, applied to whatever rows this branch's query returns.
            case 2: {
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int linkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int downloadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int documentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "document");
                    ArrayList arrayList3 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ScanModel scanModel3 = new ScanModel();
                        scanModel3.setId(cursor.getInt(idColumn));
                        scanModel3.setDocumentId(cursor.getInt(documentIdColumn));
                        scanModel3.setClassId(cursor.getInt(classIdColumn));
                        scanModel3.setHash(cursor.isNull(hashColumn) ? null : cursor.getString(hashColumn));
                        scanModel3.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        scanModel3.setLink(cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn));
                        scanModel3.setDownloaded(cursor.getInt(downloadedColumn) != 0);
                        scanModel3.setDocument(DocumentParser.parseDocumentModel(cursor.isNull(documentColumn) ? null : cursor.getString(documentColumn)));
                        arrayList3.add(scanModel3);
                    }
                    return arrayList3;
                } finally {
                    cursor.close();
                }
            }
            // Scalar branch: it reads column 0 of the first row by position, so the query's first
            // selected column must hold the wanted integer.
            case 3: {
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    // The value is null in two cases: there is no row at all, or the first column
                    // of the row is NULL. A first row holding 7 returns Integer 7, and any rows
                    // after the first are ignored.
                    Integer valueOf = cursor.moveToFirst() ? !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null : null;
                    if (valueOf != null) {
                        return valueOf;
                    }
                    // Both null cases end here, so a caller never receives null; the message ends
                    // with the query's SQL text, which identifies the query that came back empty.
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(this.statement.getSql()));
                } finally {
                    cursor.close();
                }
            }
            // Single-row ScanModel branch; the query is kept in a local so the same object
            // supplies the SQL for the error message.
            case 4: {
                DaoManager_Impl daoManager_Impl = (DaoManager_Impl) this.dao.database;
                RoomSQLiteQuery sqlQuery = this.statement;
                // Passing false asks DBUtil not to copy the cursor into memory, and null means no
                // cancellation signal.
                Cursor cursor = DBUtil.query(daoManager_Impl, sqlQuery, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int hashColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int linkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int downloadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDownloaded");
                    int documentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "document");
                    // Stays null unless moveToFirst finds a row. Only the first row is mapped, so
                    // a query returning three rows yields the first and drops the other two.
                    ScanModel scanModel4 = null;
                    if (cursor.moveToFirst()) {
                        ScanModel scanModel5 = new ScanModel();
                        scanModel5.setId(cursor.getInt(idColumn));
                        scanModel5.setDocumentId(cursor.getInt(documentIdColumn));
                        scanModel5.setClassId(cursor.getInt(classIdColumn));
                        scanModel5.setHash(cursor.isNull(hashColumn) ? null : cursor.getString(hashColumn));
                        scanModel5.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        scanModel5.setLink(cursor.isNull(linkColumn) ? null : cursor.getString(linkColumn));
                        scanModel5.setDownloaded(cursor.getInt(downloadedColumn) != 0);
                        String string = cursor.isNull(documentColumn) ? null : cursor.getString(documentColumn);
                        scanModel5.setDocument(DocumentParser.parseDocumentModel(string));
                        scanModel4 = scanModel5;
                    }
                    // An empty result throws EmptyResultSetException instead of returning null, as
                    // branch 3 does.
                    if (scanModel4 != null) {
                        return scanModel4;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(sqlQuery.getSql()));
                } finally {
                    cursor.close();
                }
            }
            // ScanContentModel list branch: page is read as text, not a number, and haveData
            // follows the same nonzero-is-true rule as isDownloaded.
            case 5: {
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int pageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int haveDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "haveData");
                    ArrayList arrayList4 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ScanContentModel scanContentModel = new ScanContentModel();
                        scanContentModel.setId(cursor.getInt(idColumn));
                        scanContentModel.setDocumentId(cursor.getInt(documentIdColumn));
                        scanContentModel.setClassId(cursor.getInt(classIdColumn));
                        // page and content are the only columns here that get an isNull check.
                        scanContentModel.setPage(cursor.isNull(pageColumn) ? null : cursor.getString(pageColumn));
                        scanContentModel.setContent(cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn));
                        scanContentModel.setHaveData(cursor.getInt(haveDataColumn) != 0);
                        arrayList4.add(scanContentModel);
                    }
                    return arrayList4;
                } finally {
                    cursor.close();
                }
            }
            // Also maps to ScanContentModel, using the same six columns as branch 5 but looked up
            // and assigned in a different order. The order does not change the result, because
            // each setter reads its own column index.
            default: {
                Cursor cursor = DBUtil.query((DaoManager_Impl) this.dao.database, this.statement, false, null);
                try {
                    int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int classIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "classId");
                    int haveDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "haveData");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int documentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "documentId");
                    int pageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    ArrayList arrayList5 = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ScanContentModel scanContentModel2 = new ScanContentModel();
                        scanContentModel2.setContent(cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn));
                        scanContentModel2.setClassId(cursor.getInt(classIdColumn));
                        scanContentModel2.setHaveData(cursor.getInt(haveDataColumn) != 0);
                        scanContentModel2.setId(cursor.getInt(idColumn));
                        scanContentModel2.setDocumentId(cursor.getInt(documentIdColumn));
                        // page is set last here, but it is still read as nullable text, as in
                        // branch 5.
                        scanContentModel2.setPage(cursor.isNull(pageColumn) ? null : cursor.getString(pageColumn));
                        arrayList5.add(scanContentModel2);
                    }
                    return arrayList5;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    // Releases the query when this callable is collected
    @Override
    public final void finalize() {
        // Every branch makes the same statement.release() call. It runs only when the garbage
        // collector finalizes this object, so its timing is not guaranteed and it may never run.
        switch (this.branch) {
            // Because release happens here and not at the end of call, the query stays usable for
            // repeated call invocations until this object is collected.
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            case 3:
                this.statement.release();
                return;
            case 4:
                this.statement.release();
                return;
            case 5:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
