/*
 * Sorts a category list in place with SortComparator(8), queues it for insertion into the content
 * table, records a cache marker and returns the sorted list.
 */
package app.repository

import app.sort.SortComparator
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import repository.DataRepository

class CategoryDataCacher(
    private val repo: DataRepository,
    private val categoryType: Int,
    private val rootType: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val categoryData = input as ArrayList<Any?>
        categoryData.sortWith(SortComparator(8))
        // The insert runs on the io scheduler and is not awaited, so the marker and the return
        // happen before it finishes.
        repo.db.contentDao().insertContents(categoryData)
            .subscribeOn(Schedulers.io())
            .subscribe()
        repo.prefCache.setCachedInt(categoryType, rootType, "CategoryData")
        return categoryData
    }
}
