package app.data.query

import V0.e_2
import a1.l_2
import app.scan.ConverterHolder
import app.util3.ContentRepository
import com.google.gson.Gson
import com.jalbevan.giaibai.data.local.DaoManager_Impl
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel

/**
 * Binds one entity to a prepared INSERT OR REPLACE statement. `kind` picks both the SQL text and
 * the binding branch, so the two `when` blocks must stay in step.
 */
class MultiEntityInsertAdapter(
   val dao: Any,
   impl: DaoManager_Impl,
   val kind: Int,
) : e_2<Any>(impl) {

  /**
   * The column order here fixes the 1-based indexes used in J. Adding or reordering a column means
   * renumbering the matching branch. With OR REPLACE, a row whose key clashes is replaced instead
   * of failing the insert.
   */
  override fun m(): String = when (kind) {
    0 -> "INSERT OR REPLACE INTO `Category` (`id`,`parentId`,`name`,`description`,`imageLink`,`priority`,`status`,`shortName`,`fullName`,`isLeaf`,`documentTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    1 -> "INSERT OR REPLACE INTO `Document` (`id`,`name`,`priority`,`status`,`imageLink`,`categoryId`,`documentTypeId`,`sections`,`contents`) VALUES (?,?,?,?,?,?,?,?,?)"
    2 -> "INSERT OR REPLACE INTO `Suggest` (`categoryShortName`,`documentTypeId`,`id`,`isLeaf`,`name`,`parentId`,`contentType`,`classId`,`priority`,`unsignedName`,`document`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    3 -> "INSERT OR REPLACE INTO `Content` (`name`,`unsignedName`,`description`,`displayName`,`data`,`imageLink`,`priority`,`contentType`,`documentId`,`classId`,`sectionId`,`pageNumber`,`status`,`dataTime`,`document`,`categoryName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> "INSERT OR REPLACE INTO `U2Nhbg` (`id`,`documentId`,`classId`,`hash`,`name`,`link`,`isDownloaded`,`document`) VALUES (?,?,?,?,?,?,?,?)"
  }

  /**
   * Each branch casts entity to the model type for its kind. Passing an entity that does not match
   * kind throws ClassCastException.
   */
  override fun J(statement: l_2, entity: Any) {
    when (kind) {
    0 -> {
        val e = entity as CategoryModel
          statement.o(1, e.id)
          statement.o(2, e.parentId)
          // Nullable text binds SQL NULL through y and a value through g. Every nullable string
          // column follows this pattern.
          if (e.name == null) { statement.y(3) } else { statement.g(3, e.name) }
          if (e.description == null) { statement.y(4) } else { statement.g(4, e.description) }
          if (e.imageLink == null) { statement.y(5) } else { statement.g(5, e.imageLink) }
          statement.o(6, e.priority.toLong())
          statement.o(7, e.status.toLong())
          if (e.shortName == null) { statement.y(8) } else { statement.g(8, e.shortName) }
          if (e.fullName == null) { statement.y(9) } else { statement.g(9, e.fullName) }
          // Booleans are stored as the integers 1 and 0.
          statement.o(10, if (e.isLeaf) 1L else 0L)
          val converters = (dao as ContentRepository).converters
          // Lists and nested objects are stored as JSON text. Gson writes a null value as the text
          // "null", so these columns never receive SQL NULL.
          val documentTypesJson = Gson().toJson(e.documentTypes)
          statement.g(11, documentTypesJson)
      }
    1 -> {
        val e = entity as DocumentModel
          statement.o(1, e.id)
          if (e.name == null) { statement.y(2) } else { statement.g(2, e.name) }
          statement.o(3, e.priority.toLong())
          val converters = (dao as ContentRepository).converters
          val status = e.status
          // The status is stored as its numeric `value`, not its ordinal or name. Reading a row
          // back must map that number to the status.
          statement.o(4, status.value.toLong())
          if (e.imageLink == null) { statement.y(5) } else { statement.g(5, e.imageLink) }
          statement.o(6, e.categoryId)
          statement.o(7, e.documentTypeId.toLong())
          val sectionsJson = Gson().toJson(e.sections)
          statement.g(8, sectionsJson)
          val contentsJson = Gson().toJson(e.contents)
          statement.g(9, contentsJson)
      }
    2 -> {
        val e = entity as SuggestModel
          if (e.categoryShortName == null) { statement.y(1) } else { statement.g(1, e.categoryShortName) }
          statement.o(2, e.documentTypeId)
          statement.o(3, e.id)
          statement.o(4, if (e.isLeaf) 1L else 0L)
          if (e.name == null) { statement.y(5) } else { statement.g(5, e.name) }
          statement.o(6, e.parentId.toLong())
          val converters = (dao as ContentRepository).converters
          val contentType = e.contentType
          statement.o(7, contentType.value.toLong())
          statement.o(8, e.classId.toLong())
          statement.o(9, e.priority.toLong())
          if (e.unsignedName == null) { statement.y(10) } else { statement.g(10, e.unsignedName) }
          val documentJson = Gson().toJson(e.document)
          statement.g(11, documentJson)
      }
    3 -> {
        val e = entity as ContentModel
          if (e.name == null) { statement.y(1) } else { statement.g(1, e.name) }
          if (e.unsignedName == null) { statement.y(2) } else { statement.g(2, e.unsignedName) }
          if (e.description == null) { statement.y(3) } else { statement.g(3, e.description) }
          if (e.displayName == null) { statement.y(4) } else { statement.g(4, e.displayName) }
          if (e.data == null) { statement.y(5) } else { statement.g(5, e.data) }
          if (e.imageLink == null) { statement.y(6) } else { statement.g(6, e.imageLink) }
          statement.o(7, e.priority.toLong())
          val converters = (dao as ContentRepository).converters
          val contentType = e.contentType
          statement.o(8, contentType.value.toLong())
          statement.o(9, e.documentId)
          statement.o(10, e.classId.toLong())
          statement.o(11, e.sectionId.toLong())
          statement.o(12, e.pageNumber.toLong())
          statement.o(13, e.status.toLong())
          if (e.dataTime == null) { statement.y(14) } else { statement.g(14, e.dataTime) }
          val documentJson = Gson().toJson(e.document)
          statement.g(15, documentJson)
          if (e.categoryName == null) { statement.y(16) } else { statement.g(16, e.categoryName) }
          // Content puts id last, matching its place at the end of the column list. The other
          // tables bind id earlier.
          statement.o(17, e.id.toLong())
      }
    else -> {
        // Every kind other than 0 to 3 lands here.
        val e = entity as ScanModel
          statement.o(1, e.id)
          statement.o(2, e.documentId)
          statement.o(3, e.classId.toLong())
          if (e.hash == null) { statement.y(4) } else { statement.g(4, e.hash) }
          if (e.name == null) { statement.y(5) } else { statement.g(5, e.name) }
          if (e.link == null) { statement.y(6) } else { statement.g(6, e.link) }
          statement.o(7, if (e.isDownloaded) 1L else 0L)
          // This branch casts dao to ConverterHolder, while kinds 0 to 3 cast it to
          // ContentRepository. A dao of the wrong type for the kind throws ClassCastException.
          val converters = (dao as ConverterHolder).converters
          val documentJson = Gson().toJson(e.document)
          statement.g(8, documentJson)
      }
    }
  }

}
