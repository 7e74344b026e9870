/*
 * Converts between content lists and suggest pages through two shared instances, since the
 * constructor is private. SUGGEST_PAGE_MAPPER wraps a ContentModel list in a SuggestPage together
 * with the ids of the documents those contents carry. DOCUMENT_MAPPER turns DocumentContent items
 * into ContentModels in the same order.
 */
package app.solver2

import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.Document
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.SuggestPage

import java.util.ArrayList

class SuggestMapper private constructor(
	private val kind: Int
) : (Any?) -> Any? {
    
	override fun invoke(obj: Any?): Any? {
		when (kind) {
			0->{
				val list = obj as List<*>
				val listDocId = ArrayList<Int>()

				list.forEach { contentModel ->
					contentModel as ContentModel
					val document: Document? = contentModel.document
					// A content without a document adds no id, so listDocId can be shorter than
					// the list.
					document?.let {
						listDocId.add(it.id)
					}
				}
				return SuggestPage(list as List<ContentModel>, listDocId)
			}
			else->{
				val list = obj as ArrayList<*>

				val local: MutableList<ContentModel> = ArrayList<ContentModel>()

				list.forEach { docContent ->
					docContent as DocumentContent
					val convertedContentModel: ContentModel = docContent.convertToContentModel()
					local.add(convertedContentModel)
				}
				return local as ArrayList<ContentModel>
			}
		}
	}

	companion object {
		val SUGGEST_PAGE_MAPPER = SuggestMapper(0)
		val DOCUMENT_MAPPER = SuggestMapper(1)
	}
}
