/*
 * Writes five kinds of records into Room tables through one insertion adapter, choosing the table
 * by kind: 0 Category, 1 Document, 2 Suggest, 3 Content, and any other value the ScanModel table.
 * Room compiles the SQL from createQuery, then calls bind for each entity, which casts it to the
 * model for that kind and fills the placeholders in column order. Numbers bind as integers,
 * booleans as 1 or 0, and enum-like fields by their value. List or nested fields bind as Gson JSON
 * text. kind and the entity's class must agree, or bind throws.
 */
package app.data.query

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.util3.ContentRepository
import com.google.gson.Gson
import com.jalbevan.giaibai.data.local.DaoManager_Impl
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel
import records.RecordDaoImpl

/**
 * dao must be a ContentRepository for kinds 0 to 3 and a RecordDaoImpl otherwise; impl is the
 * database handed to EntityInsertionAdapter; kind is fixed for the adapter's lifetime and selects
 * both the SQL and the binding branch.
 */
class MultiEntityInsertAdapter(
   val dao: Any,
   impl: DaoManager_Impl,
   val kind: Int,
) : EntityInsertionAdapter<Any>(impl) {

  /**
   * The column order here fixes the 1-based indexes used in bind. Adding or reordering a column
   * means renumbering the matching branch. With OR REPLACE, a row whose key clashes is replaced
   * instead of failing the insert.
   */
  override fun createQuery(): String = when (kind) {
    0 -> "INSERT OR REPLACE INTO `Category` (`id`,`parentId`,`name`,`description`,`imageLink`,`priority`,`status`,`shortName`,`fullName`,`isLeaf`,`documentTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    1 -> "INSERT OR REPLACE INTO `Document` (`id`,`name`,`priority`,`status`,`imageLink`,`categoryId`,`documentTypeId`,`sections`,`contents`) VALUES (?,?,?,?,?,?,?,?,?)"
    2 -> "INSERT OR REPLACE INTO `Suggest` (`categoryShortName`,`documentTypeId`,`id`,`isLeaf`,`name`,`parentId`,`contentType`,`classId`,`priority`,`unsignedName`,`document`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    // Content lists id last, so its id binds at index 17 rather than 1.
    3 -> "INSERT OR REPLACE INTO `Content` (`name`,`unsignedName`,`description`,`displayName`,`data`,`imageLink`,`priority`,`contentType`,`documentId`,`classId`,`sectionId`,`pageNumber`,`status`,`dataTime`,`document`,`categoryName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `U2Nhbg` (`id`,`documentId`,`classId`,`hash`,`name`,`link`,`isDownloaded`,`document`) VALUES (?,?,?,?,?,?,?,?)"
  }

  /**
   * Each branch must bind every placeholder of the matching createQuery string; an entity whose
   * class does not fit the kind throws ClassCastException at the cast.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (kind) {
    0 -> {
        val e = entity as CategoryModel
          statement.bindLong(1, e.id.toLong())
          statement.bindLong(2, e.parentId.toLong())
          // Nullable text binds SQL NULL through bindNull and a value through bindString. Every
          // nullable string column follows this pattern.
          if (e.name == null) { statement.bindNull(3) } else { statement.bindString(3, e.name) }
          if (e.description == null) { statement.bindNull(4) } else { statement.bindString(4, e.description!!) }
          if (e.imageLink == null) { statement.bindNull(5) } else { statement.bindString(5, e.imageLink!!) }
          statement.bindLong(6, e.priority.toLong())
          statement.bindLong(7, e.status.toLong())
          if (e.shortName == null) { statement.bindNull(8) } else { statement.bindString(8, e.shortName!!) }
          if (e.fullName == null) { statement.bindNull(9) } else { statement.bindString(9, e.fullName!!) }
          // SQLite has no boolean type, so the flag is stored as 1 or 0.
          statement.bindLong(10, if (e.isLeaf) 1L else 0L)
          val converters = (dao as ContentRepository).converters
          // Gson writes a null list as the text "null", so this column never receives SQL NULL.
          val documentTypesJson = Gson().toJson(e.documentTypes)
          statement.bindString(11, documentTypesJson)
      }
    1 -> {
        val e = entity as DocumentModel
          statement.bindLong(1, e.id.toLong())
          if (e.name == null) { statement.bindNull(2) } else { statement.bindString(2, e.name) }
          statement.bindLong(3, e.priority.toLong())
          val converters = (dao as ContentRepository).converters
          val status = e.status
          // Status is stored by its integer value field, not by name.
          statement.bindLong(4, status.value.toLong())
          if (e.imageLink == null) { statement.bindNull(5) } else { statement.bindString(5, e.imageLink) }
          statement.bindLong(6, e.categoryId.toLong())
          statement.bindLong(7, e.documentTypeId.toLong())
          val sectionsJson = Gson().toJson(e.sections)
          statement.bindString(8, sectionsJson)
          val contentsJson = Gson().toJson(e.contents)
          statement.bindString(9, contentsJson)
      }
    2 -> {
        val e = entity as SuggestModel
          // Suggest's column order starts with categoryShortName, so its id sits at index 3.
          if (e.categoryShortName == null) { statement.bindNull(1) } else { statement.bindString(1, e.categoryShortName) }
          statement.bindLong(2, e.documentTypeId.toLong())
          statement.bindLong(3, e.id.toLong())
          statement.bindLong(4, if (e.isLeaf) 1L else 0L)
          if (e.name == null) { statement.bindNull(5) } else { statement.bindString(5, e.name) }
          statement.bindLong(6, e.parentId.toLong())
          val converters = (dao as ContentRepository).converters
          val contentType = e.contentType
          statement.bindLong(7, contentType.value.toLong())
          statement.bindLong(8, e.classId.toLong())
          statement.bindLong(9, e.priority.toLong())
          if (e.unsignedName == null) { statement.bindNull(10) } else { statement.bindString(10, e.unsignedName) }
          // As in the other branches, the nested document is stored as JSON text, and a null one
          // becomes the text "null".
          val documentJson = Gson().toJson(e.document)
          statement.bindString(11, documentJson)
      }
    3 -> {
        val e = entity as ContentModel
          if (e.name == null) { statement.bindNull(1) } else { statement.bindString(1, e.name!!) }
          if (e.unsignedName == null) { statement.bindNull(2) } else { statement.bindString(2, e.unsignedName!!) }
          if (e.description == null) { statement.bindNull(3) } else { statement.bindString(3, e.description!!) }
          if (e.displayName == null) { statement.bindNull(4) } else { statement.bindString(4, e.displayName!!) }
          if (e.data == null) { statement.bindNull(5) } else { statement.bindString(5, e.data!!) }
          if (e.imageLink == null) { statement.bindNull(6) } else { statement.bindString(6, e.imageLink!!) }
          statement.bindLong(7, e.priority.toLong())
          val converters = (dao as ContentRepository).converters
          val contentType = e.contentType
          statement.bindLong(8, contentType.value.toLong())
          statement.bindLong(9, e.documentId.toLong())
          statement.bindLong(10, e.classId.toLong())
          statement.bindLong(11, e.sectionId.toLong())
          statement.bindLong(12, e.pageNumber.toLong())
          statement.bindLong(13, e.status.toLong())
          if (e.dataTime == null) { statement.bindNull(14) } else { statement.bindString(14, e.dataTime!!) }
          val documentJson = Gson().toJson(e.document)
          statement.bindString(15, documentJson)
          if (e.categoryName == null) { statement.bindNull(16) } else { statement.bindString(16, e.categoryName!!) }
          // Binding id last keeps the indexes aligned with the column list in createQuery.
          statement.bindLong(17, e.id.toLong())
      }
    else -> {
        // Reached for any kind other than 0 to 3, e.g. kind 4 or -1.
        val e = entity as ScanModel
          statement.bindLong(1, e.id.toLong())
          statement.bindLong(2, e.documentId.toLong())
          statement.bindLong(3, e.classId.toLong())
          if (e.hash == null) { statement.bindNull(4) } else { statement.bindString(4, e.hash) }
          if (e.name == null) { statement.bindNull(5) } else { statement.bindString(5, e.name) }
          if (e.link == null) { statement.bindNull(6) } else { statement.bindString(6, e.link) }
          // Stored as 1 or 0, like isLeaf in Category and Suggest.
          statement.bindLong(7, if (e.isDownloaded) 1L else 0L)
          // This branch casts dao to RecordDaoImpl, while kinds 0 to 3 cast it to
          // ContentRepository. A dao of the wrong type for the kind throws ClassCastException.
          val converters = (dao as RecordDaoImpl).converters
          val documentJson = Gson().toJson(e.document)
          statement.bindString(8, documentJson)
      }
    }
  }

}
