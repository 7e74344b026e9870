package app.sort

import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.DocumentSection
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel

/**
 * Ascending order on one field, picked by kind: page number for kinds 12, 16 and 19, id for 10,
 * priority for every other kind. Lists sorted by several kinds in a row take the last as the main
 * order, the earlier ones only break its ties.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        10 -> compareValues(idOf(a), idOf(b))
        12, 16, 19 -> compareValues(pageOf(a), pageOf(b))
        else -> compareValues(priorityOf(a), priorityOf(b))
    }

    private fun priorityOf(item: Any?): Int = when (item) {
        is RedeemableProductModel -> item.priority
        is SuggestModel -> item.priority
        is CategoryModel -> item.priority
        is ContentModel -> item.priority
        is DocumentModel -> item.priority
        is DocumentSection -> item.priority
        is ScanModel -> item.document?.priority ?: 0
        else -> (item as DocumentContent).priority
    }

    private fun pageOf(item: Any?): Int = if (item is ContentModel) item.pageNumber else (item as DocumentContent).pageNumber

    private fun idOf(item: Any?): Int = if (item is ContentModel) item.id else (item as DocumentContent).id
}
