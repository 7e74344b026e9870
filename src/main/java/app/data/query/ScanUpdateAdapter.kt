/*
 * Binds a ScanModel's fields to a Room UPDATE OR REPLACE statement that rewrites the row matching
 * the scan's id. Placeholders 1 to 8 carry the columns in the order of the SQL, and placeholder 9
 * carries the id again for the WHERE clause.
 */
package app.data.query

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.jalbevan.giaibai.data.local.DaoManager_Impl
import com.jalbevan.giaibai.model.ScanModel
import records.RecordDaoImpl

class ScanUpdateAdapter(
    val __converter: RecordDaoImpl,
    database: DaoManager_Impl,
) : EntityDeletionOrUpdateAdapter<ScanModel>(database) {
    override fun createQuery() =
        "UPDATE OR REPLACE `U2Nhbg` SET `id` = ?,`documentId` = ?,`classId` = ?,`hash` = ?,`name` = ?,`link` = ?,`isDownloaded` = ?,`document` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ScanModel) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.documentId.toLong())
        statement.bindLong(3, entity.classId.toLong())
        // A null hash, name or link is bound as SQL NULL instead of a string.
        val _tmpHash = entity.hash
        if (_tmpHash == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmpHash)
        }
        val _tmpName = entity.name
        if (_tmpName == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpName)
        }
        val _tmpLink = entity.link
        if (_tmpLink == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpLink)
        }
        // The boolean is stored as 1 or 0.
        val _tmp = if (entity.isDownloaded) 1L else 0L
        statement.bindLong(7, _tmp)
        // A null document throws NullPointerException here, before placeholder 8 is bound;
        // otherwise it is stored as JSON text from a new Gson instance.
        val _tmpDocument = entity.document!!
        val _tmp_1: String = Gson().toJson(_tmpDocument)
        statement.bindString(8, _tmp_1)
        statement.bindLong(9, entity.id.toLong())
    }
}
