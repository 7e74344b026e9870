/*
 * Runs a stored Room query and turns every result row into a list of app model objects, with an
 * integer kind choosing which model is built. call() takes the Room database held by the
 * repository and runs the query. It looks up each expected column by name once, then walks the
 * cursor row by row, copying and converting values into one new model per row. It returns the
 * filled list typed only as Any, so the caller has to cast it to the list type that matches the
 * kind. Kinds 0, 2 and 3 give ContentModel lists, 1 gives DocumentModel, 4 gives SuggestModel and
 * any other value gives CategoryModel; finalize() releases the shared query, which call() still
 * reads, so it must come after call().
 */
package app.data.query

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import app.storage.ContentListType
import app.storage.DocumentParser
import app.storage.DocumentTypeListType
import app.storage.SuggestListType
import app.util3.ContentRepository
import com.google.gson.Gson
import com.jalbevan.giaibai.data.local.DaoManager_Impl
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.StatusEnum
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs [query] against the database and maps every cursor row to a model;
 * [kind] selects which model the rows are read into.
 */
class QueryCallable2(
    @JvmField val database: ContentRepository,
    @JvmField val query: RoomSQLiteQuery,
    @JvmField val kind: Int
) : Callable<Any> {

    /**
     * Hands the RoomSQLiteQuery back through release(), which returns the statement object to
     * Room's shared pool, where another caller may reuse and rebind it. After this runs, call()
     * must not run again on the same instance, because it would execute whatever arguments the
     * pooled query then holds.
     */
    fun finalize() {
        // Every branch, including else, makes the same release() call, so the value of kind has no
        // effect on cleanup; a new kind needs no extra case here.
        when (kind) {
            0 -> query.release()
            1 -> query.release()
            2 -> query.release()
            3 -> query.release()
            4 -> query.release()
            else -> query.release()
        }
    }

    /**
     * Opens a cursor over the query, maps every row into the model chosen by kind and returns an
     * ArrayList of those models; if the query matches no rows, the result is an empty list, not
     * null. Each branch closes its cursor in a finally block, so the cursor is closed on a normal
     * return and also when a null check or a JSON parse throws partway through the rows.
     */
    override fun call(): Any {
        // The cast throws ClassCastException if the repository's database is any other type; the
        // cast value is passed to Room's query helper in every branch.
        val db = database.database as DaoManager_Impl
        when (kind) {
            // Kind 0 reads ContentModel rows: text columns keep NULL as null, integer columns are
            // read directly, and the document column goes through DocumentParser.
            0 -> {
                // Runs the query with maybeCopy set to false, so Room returns the live database
                // cursor rather than an in-memory copy, and with a null cancellation signal, so
                // the query can't be cancelled midway.
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    // Each index is looked up once before the loop rather than once per row;
                    // Room's getColumnIndex returns -1 when the result set has no column of that
                    // name, unlike getColumnIndexOrThrow.
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfUnsignedName = getColumnIndex(_cursor, "unsignedName")
                    val _cursorIndexOfDescription = getColumnIndex(_cursor, "description")
                    val _cursorIndexOfDisplayName = getColumnIndex(_cursor, "displayName")
                    val _cursorIndexOfData = getColumnIndex(_cursor, "data")
                    val _cursorIndexOfImageLink = getColumnIndex(_cursor, "imageLink")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfContentType = getColumnIndex(_cursor, "contentType")
                    val _cursorIndexOfDocumentId = getColumnIndex(_cursor, "documentId")
                    val _cursorIndexOfClassId = getColumnIndex(_cursor, "classId")
                    val _cursorIndexOfSectionId = getColumnIndex(_cursor, "sectionId")
                    val _cursorIndexOfPageNumber = getColumnIndex(_cursor, "pageNumber")
                    val _cursorIndexOfStatus = getColumnIndex(_cursor, "status")
                    val _cursorIndexOfDataTime = getColumnIndex(_cursor, "dataTime")
                    val _cursorIndexOfDocument = getColumnIndex(_cursor, "document")
                    val _cursorIndexOfCategoryName = getColumnIndex(_cursor, "categoryName")
                    // The id column is looked up last and stored under the name _cursorIndexOfId2;
                    // it is read into _item.id at the end of each row.
                    val _cursorIndexOfId2 = getColumnIndex(_cursor, "id")
                    // The list is sized to the cursor's row count up front, so 40 rows allocate
                    // room for 40 models in one step.
                    val _result = ArrayList<ContentModel>(_cursor.count)
                    // A new cursor sits before the first row, so the first moveToNext() lands on
                    // row one; it returns false once the rows run out, and at once if there are
                    // none.
                    while (_cursor.moveToNext()) {
                        val _item: ContentModel
                        _item = ContentModel()
                        // Every nullable text field follows the same pattern: isNull is checked
                        // first, so a NULL column becomes a Kotlin null instead of going through
                        // getString.
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        val _tmpUnsignedName: String?
                        if (_cursor.isNull(_cursorIndexOfUnsignedName)) {
                            _tmpUnsignedName = null
                        } else {
                            _tmpUnsignedName = _cursor.getString(_cursorIndexOfUnsignedName)
                        }
                        _item.unsignedName = _tmpUnsignedName
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        _item.description = _tmpDescription
                        val _tmpDisplayName: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        }
                        _item.displayName = _tmpDisplayName
                        val _tmpData: String?
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfData)
                        }
                        _item.data = _tmpData
                        val _tmpImageLink: String?
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink)
                        }
                        _item.imageLink = _tmpImageLink
                        // Integer columns such as priority are read with getInt and no isNull
                        // check, so a NULL here is not carried through as null.
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
                        val _tmpContentType: Int
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType)
                        // The raw integer stored in contentType is converted to ContentTypeEnum by
                        // the enum's own fromValue, so the model never holds the plain number.
                        _item.contentType = ContentTypeEnum.Companion.fromValue(_tmpContentType)
                        _item.documentId = _cursor.getInt(_cursorIndexOfDocumentId)
                        _item.classId = _cursor.getInt(_cursorIndexOfClassId)
                        _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId)
                        _item.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber)
                        // Here status stays a plain Int on ContentModel, while the DocumentModel
                        // branch converts its status column through StatusEnum.
                        _item.status = _cursor.getInt(_cursorIndexOfStatus)
                        val _tmpDataTime: String?
                        if (_cursor.isNull(_cursorIndexOfDataTime)) {
                            _tmpDataTime = null
                        } else {
                            _tmpDataTime = _cursor.getString(_cursorIndexOfDataTime)
                        }
                        _item.dataTime = _tmpDataTime
                        val _tmpDocument: String?
                        if (_cursor.isNull(_cursorIndexOfDocument)) {
                            _tmpDocument = null
                        } else {
                            _tmpDocument = _cursor.getString(_cursorIndexOfDocument)
                        }
                        // The document column is stored as text; DocumentParser.parseDocument
                        // converts it into the model's document value and may receive null when
                        // the column is NULL.
                        _item.document = DocumentParser.parseDocument(_tmpDocument)
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        _item.categoryName = _tmpCategoryName
                        // The id is set after the other fields; the order of these assignments
                        // does not matter, because each one reads the current row by a fixed
                        // index.
                        _item.id = _cursor.getInt(_cursorIndexOfId2)
                        _result.add(_item)
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    // Closing in finally means an exception thrown while mapping a row still frees
                    // the cursor; the rows built so far are then dropped along with the exception.
                    _cursor.close()
                }
            }
            // Kind 1 reads DocumentModel rows, including two JSON text columns that Gson turns
            // into lists.
            1 -> {
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    // Here the id column is the first one looked up, and its index is used for
                    // _item.id on each row.
                    val _cursorIndexOfId = getColumnIndex(_cursor, "id")
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfStatus = getColumnIndex(_cursor, "status")
                    val _cursorIndexOfImageLink = getColumnIndex(_cursor, "imageLink")
                    val _cursorIndexOfCategoryId = getColumnIndex(_cursor, "categoryId")
                    val _cursorIndexOfDocumentTypeId = getColumnIndex(_cursor, "documentTypeId")
                    val _cursorIndexOfSections = getColumnIndex(_cursor, "sections")
                    val _cursorIndexOfContents = getColumnIndex(_cursor, "contents")
                    val _result = ArrayList<DocumentModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: DocumentModel
                        _item = DocumentModel()
                        // id is read with getInt, with no isNull check first.
                        _item.id = _cursor.getInt(_cursorIndexOfId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        // The !! operator makes a NULL name throw NullPointerException, which ends
                        // the whole call; the finally block still closes the cursor, and no
                        // partial list is returned.
                        _item.name = _tmpName!!
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
                        val _tmpStatus: Int
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
                        // The stored status integer is mapped to StatusEnum through the enum's own
                        // fromValue.
                        _item.status = StatusEnum.Companion.fromValue(_tmpStatus)
                        val _tmpImageLink: String?
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink)
                        }
                        // imageLink is held to the same rule as name: a NULL image link aborts the
                        // call with NullPointerException.
                        _item.imageLink = _tmpImageLink!!
                        // categoryId and documentTypeId are plain integer reads with no null
                        // handling.
                        _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId)
                        _item.documentTypeId = _cursor.getInt(_cursorIndexOfDocumentTypeId)
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfSections)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSections)
                        }
                        // The sections column holds JSON text, which Gson parses into the list
                        // type that SuggestListType's type token describes. A NULL column gives
                        // null, because Gson returns null for null input, and malformed JSON
                        // throws and aborts the call. A new Gson instance is created for every
                        // row.
                        _item.sections = Gson().fromJson(_tmp, SuggestListType().type)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfContents)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfContents)
                        }
                        // contents is decoded the same way as sections, but uses ContentListType's
                        // type token, so a NULL column again leaves the field null.
                        _item.contents = Gson().fromJson(_tmp_1, ContentListType().type)
                        _result.add(_item)
                    }
                    // The list holds one DocumentModel per row, in the order the query produced
                    // the rows.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 2 maps rows into ContentModel with the same column names and conversions as
            // kind 0; any difference in which rows come back comes only from the SQL and arguments
            // stored in query.
            2 -> {
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    // The column set must match kind 0's; a query that leaves a column out leaves
                    // that index at -1 for every row.
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfUnsignedName = getColumnIndex(_cursor, "unsignedName")
                    val _cursorIndexOfDescription = getColumnIndex(_cursor, "description")
                    val _cursorIndexOfDisplayName = getColumnIndex(_cursor, "displayName")
                    val _cursorIndexOfData = getColumnIndex(_cursor, "data")
                    val _cursorIndexOfImageLink = getColumnIndex(_cursor, "imageLink")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfContentType = getColumnIndex(_cursor, "contentType")
                    val _cursorIndexOfDocumentId = getColumnIndex(_cursor, "documentId")
                    val _cursorIndexOfClassId = getColumnIndex(_cursor, "classId")
                    val _cursorIndexOfSectionId = getColumnIndex(_cursor, "sectionId")
                    val _cursorIndexOfPageNumber = getColumnIndex(_cursor, "pageNumber")
                    val _cursorIndexOfStatus = getColumnIndex(_cursor, "status")
                    val _cursorIndexOfDataTime = getColumnIndex(_cursor, "dataTime")
                    val _cursorIndexOfDocument = getColumnIndex(_cursor, "document")
                    val _cursorIndexOfCategoryName = getColumnIndex(_cursor, "categoryName")
                    val _cursorIndexOfId2 = getColumnIndex(_cursor, "id")
                    // Pre-sized from the cursor's count just as in kind 0, so reading count also
                    // makes the cursor work out how many rows the query returns.
                    val _result = ArrayList<ContentModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ContentModel
                        _item = ContentModel()
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        val _tmpUnsignedName: String?
                        if (_cursor.isNull(_cursorIndexOfUnsignedName)) {
                            _tmpUnsignedName = null
                        } else {
                            _tmpUnsignedName = _cursor.getString(_cursorIndexOfUnsignedName)
                        }
                        _item.unsignedName = _tmpUnsignedName
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        _item.description = _tmpDescription
                        val _tmpDisplayName: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        }
                        _item.displayName = _tmpDisplayName
                        val _tmpData: String?
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfData)
                        }
                        _item.data = _tmpData
                        val _tmpImageLink: String?
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink)
                        }
                        _item.imageLink = _tmpImageLink
                        // priority, contentType, documentId, classId, sectionId, pageNumber and
                        // status are all read with getInt and no isNull check.
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
                        val _tmpContentType: Int
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType)
                        // contentType goes through ContentTypeEnum.fromValue exactly as in kind 0,
                        // so both branches produce the same enum for the same stored number.
                        _item.contentType = ContentTypeEnum.Companion.fromValue(_tmpContentType)
                        _item.documentId = _cursor.getInt(_cursorIndexOfDocumentId)
                        _item.classId = _cursor.getInt(_cursorIndexOfClassId)
                        _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId)
                        _item.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber)
                        _item.status = _cursor.getInt(_cursorIndexOfStatus)
                        val _tmpDataTime: String?
                        if (_cursor.isNull(_cursorIndexOfDataTime)) {
                            _tmpDataTime = null
                        } else {
                            _tmpDataTime = _cursor.getString(_cursorIndexOfDataTime)
                        }
                        _item.dataTime = _tmpDataTime
                        val _tmpDocument: String?
                        if (_cursor.isNull(_cursorIndexOfDocument)) {
                            _tmpDocument = null
                        } else {
                            _tmpDocument = _cursor.getString(_cursorIndexOfDocument)
                        }
                        // The document column is parsed the same way as in kind 0, and a NULL
                        // column passes null into DocumentParser.
                        _item.document = DocumentParser.parseDocument(_tmpDocument)
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        _item.categoryName = _tmpCategoryName
                        _item.id = _cursor.getInt(_cursorIndexOfId2)
                        _result.add(_item)
                    }
                    // An empty result set skips the loop, and an empty list is returned.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 3 is a third copy of the ContentModel mapping; if ContentModel gains a column,
            // kinds 0, 2 and 3 each need the same change.
            3 -> {
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfUnsignedName = getColumnIndex(_cursor, "unsignedName")
                    val _cursorIndexOfDescription = getColumnIndex(_cursor, "description")
                    val _cursorIndexOfDisplayName = getColumnIndex(_cursor, "displayName")
                    val _cursorIndexOfData = getColumnIndex(_cursor, "data")
                    val _cursorIndexOfImageLink = getColumnIndex(_cursor, "imageLink")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfContentType = getColumnIndex(_cursor, "contentType")
                    val _cursorIndexOfDocumentId = getColumnIndex(_cursor, "documentId")
                    val _cursorIndexOfClassId = getColumnIndex(_cursor, "classId")
                    val _cursorIndexOfSectionId = getColumnIndex(_cursor, "sectionId")
                    val _cursorIndexOfPageNumber = getColumnIndex(_cursor, "pageNumber")
                    val _cursorIndexOfStatus = getColumnIndex(_cursor, "status")
                    val _cursorIndexOfDataTime = getColumnIndex(_cursor, "dataTime")
                    val _cursorIndexOfDocument = getColumnIndex(_cursor, "document")
                    val _cursorIndexOfCategoryName = getColumnIndex(_cursor, "categoryName")
                    val _cursorIndexOfId2 = getColumnIndex(_cursor, "id")
                    // One ContentModel is added per row, and the list keeps the cursor's row
                    // order.
                    val _result = ArrayList<ContentModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ContentModel
                        _item = ContentModel()
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        val _tmpUnsignedName: String?
                        if (_cursor.isNull(_cursorIndexOfUnsignedName)) {
                            _tmpUnsignedName = null
                        } else {
                            _tmpUnsignedName = _cursor.getString(_cursorIndexOfUnsignedName)
                        }
                        _item.unsignedName = _tmpUnsignedName
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        _item.description = _tmpDescription
                        val _tmpDisplayName: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        }
                        _item.displayName = _tmpDisplayName
                        val _tmpData: String?
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfData)
                        }
                        _item.data = _tmpData
                        val _tmpImageLink: String?
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink)
                        }
                        _item.imageLink = _tmpImageLink
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
                        val _tmpContentType: Int
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType)
                        // The stored integer becomes a ContentTypeEnum, as in the other
                        // ContentModel branches.
                        _item.contentType = ContentTypeEnum.Companion.fromValue(_tmpContentType)
                        _item.documentId = _cursor.getInt(_cursorIndexOfDocumentId)
                        _item.classId = _cursor.getInt(_cursorIndexOfClassId)
                        _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId)
                        _item.pageNumber = _cursor.getInt(_cursorIndexOfPageNumber)
                        _item.status = _cursor.getInt(_cursorIndexOfStatus)
                        val _tmpDataTime: String?
                        if (_cursor.isNull(_cursorIndexOfDataTime)) {
                            _tmpDataTime = null
                        } else {
                            _tmpDataTime = _cursor.getString(_cursorIndexOfDataTime)
                        }
                        _item.dataTime = _tmpDataTime
                        val _tmpDocument: String?
                        if (_cursor.isNull(_cursorIndexOfDocument)) {
                            _tmpDocument = null
                        } else {
                            _tmpDocument = _cursor.getString(_cursorIndexOfDocument)
                        }
                        // The document text is converted by DocumentParser just as in kinds 0 and
                        // 2.
                        _item.document = DocumentParser.parseDocument(_tmpDocument)
                        val _tmpCategoryName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        }
                        _item.categoryName = _tmpCategoryName
                        _item.id = _cursor.getInt(_cursorIndexOfId2)
                        _result.add(_item)
                    }
                    // The cursor is closed in finally before the list is handed back.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 4 builds SuggestModel through its constructor instead of setting properties, so
            // every column of the row is read into a temporary value first and the model is
            // created once per row.
            4 -> {
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    // Eleven columns are looked up, starting with categoryShortName; each
                    // temporary read below uses one of these indexes.
                    val _cursorIndexOfCategoryShortName = getColumnIndex(_cursor, "categoryShortName")
                    val _cursorIndexOfDocumentTypeId = getColumnIndex(_cursor, "documentTypeId")
                    val _cursorIndexOfId = getColumnIndex(_cursor, "id")
                    val _cursorIndexOfIsLeaf = getColumnIndex(_cursor, "isLeaf")
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfParentId = getColumnIndex(_cursor, "parentId")
                    val _cursorIndexOfContentType = getColumnIndex(_cursor, "contentType")
                    val _cursorIndexOfClassId = getColumnIndex(_cursor, "classId")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfUnsignedName = getColumnIndex(_cursor, "unsignedName")
                    val _cursorIndexOfDocument = getColumnIndex(_cursor, "document")
                    // The list is pre-sized to the row count.
                    val _result = ArrayList<SuggestModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // _item is a val declared without a value; it gets its single assignment
                        // from the constructor call once all the columns have been read.
                        val _item: SuggestModel
                        // categoryShortName can come back as null here, but the constructor call
                        // below rejects null with !!.
                        val _tmpCategoryShortName: String?
                        if (_cursor.isNull(_cursorIndexOfCategoryShortName)) {
                            _tmpCategoryShortName = null
                        } else {
                            _tmpCategoryShortName = _cursor.getString(_cursorIndexOfCategoryShortName)
                        }
                        val _tmpDocumentTypeId: Int
                        _tmpDocumentTypeId = _cursor.getInt(_cursorIndexOfDocumentTypeId)
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpIsLeaf: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsLeaf)
                        // SQLite has no boolean type, so isLeaf is stored as an integer; any
                        // nonzero value counts as true, so 1 or 2 give true and only 0 gives
                        // false.
                        _tmpIsLeaf = _tmp != 0
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpParentId: Int
                        // parentId, contentType, classId and priority are read with getInt, with
                        // no NULL check.
                        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId)
                        val _tmpContentType: Int
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType)
                        val _tmpClassId: Int
                        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId)
                        val _tmpPriority: Int
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                        val _tmpUnsignedName: String?
                        if (_cursor.isNull(_cursorIndexOfUnsignedName)) {
                            _tmpUnsignedName = null
                        } else {
                            _tmpUnsignedName = _cursor.getString(_cursorIndexOfUnsignedName)
                        }
                        // The document text is the one nullable value here that gets no !!; it is
                        // passed through DocumentParser, which may receive null.
                        val _tmpDocument: String?
                        if (_cursor.isNull(_cursorIndexOfDocument)) {
                            _tmpDocument = null
                        } else {
                            _tmpDocument = _cursor.getString(_cursorIndexOfDocument)
                        }
                        // A NULL categoryShortName, name or unsignedName throws
                        // NullPointerException at this call and ends the whole query; contentType
                        // is mapped through ContentTypeEnum.fromValue before it reaches the
                        // constructor.
                        _item = SuggestModel(_tmpCategoryShortName!!, _tmpDocumentTypeId, _tmpId, _tmpIsLeaf, _tmpName!!, _tmpParentId, ContentTypeEnum.Companion.fromValue(_tmpContentType), _tmpClassId, _tmpPriority, _tmpUnsignedName!!, DocumentParser.parseDocument(_tmpDocument))
                        _result.add(_item)
                    }
                    // The list holds one SuggestModel per row, in the cursor's row order.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // The fallback branch maps CategoryModel rows for every kind outside 0 to 4, so 5,
                // 99 or -1 all land here.
                val _cursor: Cursor = query(db, query, false, null)
                try {
                    // These indexes cover the category fields, including the documentTypes JSON
                    // column that is parsed at the end of each row.
                    val _cursorIndexOfId = getColumnIndex(_cursor, "id")
                    val _cursorIndexOfParentId = getColumnIndex(_cursor, "parentId")
                    val _cursorIndexOfName = getColumnIndex(_cursor, "name")
                    val _cursorIndexOfDescription = getColumnIndex(_cursor, "description")
                    val _cursorIndexOfImageLink = getColumnIndex(_cursor, "imageLink")
                    val _cursorIndexOfPriority = getColumnIndex(_cursor, "priority")
                    val _cursorIndexOfStatus = getColumnIndex(_cursor, "status")
                    val _cursorIndexOfShortName = getColumnIndex(_cursor, "shortName")
                    val _cursorIndexOfFullName = getColumnIndex(_cursor, "fullName")
                    val _cursorIndexOfIsLeaf = getColumnIndex(_cursor, "isLeaf")
                    val _cursorIndexOfDocumentTypes = getColumnIndex(_cursor, "documentTypes")
                    // The list is pre-sized to the row count.
                    val _result = ArrayList<CategoryModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: CategoryModel
                        _item = CategoryModel()
                        // id and parentId are read with getInt and no null check.
                        _item.id = _cursor.getInt(_cursorIndexOfId)
                        _item.parentId = _cursor.getInt(_cursorIndexOfParentId)
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        // name is required: a NULL name throws NullPointerException, and the call
                        // fails with the cursor closed by finally.
                        _item.name = _tmpName!!
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        // description and imageLink may stay null on CategoryModel, unlike
                        // DocumentModel, where imageLink is forced non-null.
                        _item.description = _tmpDescription
                        val _tmpImageLink: String?
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink)
                        }
                        _item.imageLink = _tmpImageLink
                        _item.priority = _cursor.getInt(_cursorIndexOfPriority)
                        // Here status stays a plain Int, with no enum conversion.
                        _item.status = _cursor.getInt(_cursorIndexOfStatus)
                        val _tmpShortName: String?
                        if (_cursor.isNull(_cursorIndexOfShortName)) {
                            _tmpShortName = null
                        } else {
                            _tmpShortName = _cursor.getString(_cursorIndexOfShortName)
                        }
                        // shortName and fullName are both optional text fields copied with the
                        // usual isNull check.
                        _item.shortName = _tmpShortName
                        val _tmpFullName: String?
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
                        }
                        _item.fullName = _tmpFullName
                        val _tmpIsLeaf: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsLeaf)
                        // As in kind 4, the stored integer is turned into a boolean, and any value
                        // other than 0 means true.
                        _tmpIsLeaf = _tmp != 0
                        _item.isLeaf = _tmpIsLeaf
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfDocumentTypes)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDocumentTypes)
                        }
                        // documentTypes is JSON text decoded by Gson into the list type given by
                        // DocumentTypeListType's type token; a NULL column leaves the field null,
                        // and invalid JSON throws, ending the call.
                        _item.documentTypes = Gson().fromJson(_tmp_1, DocumentTypeListType().type)
                        _result.add(_item)
                    }
                    // The list holds one CategoryModel per row, and the cursor is closed before it
                    // is returned.
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
    }
}
