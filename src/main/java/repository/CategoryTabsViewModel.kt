package repository

import app.sort.SortComparator
import com.jalbevan.giaibai.model.MergeSuggestData
import com.jalbevan.giaibai.model.SuggestModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * The repository's mapping steps, chosen by kind: 7 copies the list, 13 (sorted) and 11 wrap the
 * stored and the served suggestions for merging, the others hand the list on unchanged.
 */
class CategoryTabsViewModel<T : Any, R : Any>(@JvmField val kind: Int) : Function<T, R>,
    io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): R = when (kind) {
        7 -> ArrayList(value as List<Any?>)
        13 -> Single.just(MergeSuggestData((value as List<SuggestModel>).sortedWith(SortComparator(13)), true))
        11 -> Single.just(MergeSuggestData(value as List<SuggestModel>))
        else -> value
    } as R

    /** As an error step (kind 14): a failed lookup of a class's document scans is dropped. */
    override fun accept(error: Throwable) {}
}
