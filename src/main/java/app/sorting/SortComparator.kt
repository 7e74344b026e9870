package app.sorting

import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.SuggestModel

/**
 * Orders the lists the repository stores by priority, as the database reads them back: kind 8
 * categories, any other kind suggestions.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        8 -> (a as CategoryModel).priority.compareTo((b as CategoryModel).priority)
        else -> (a as SuggestModel).priority.compareTo((b as SuggestModel).priority)
    }
}
