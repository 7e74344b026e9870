/*
 * Loads and handles document scans for one category in two steps, each an instance of this class.
 * A mode 1 instance receives a count and, when it is positive, starts a background lookup whose
 * results go to a mode 0 instance, which passes them to DataRepository.handleDocumentScans.
 */
package app.repository

import android.content.Context
import app.moderation.CallbackAdapter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import repository.CategoryTabsViewModel
import repository.DataRepository

class ContextRefreshLambda private constructor(
    private val mode: Int,
    private val repo: DataRepository,
    private val categoryId: Int,
    private val context: Context
) : (Any?) -> Any? {

    /**
     * The two public constructors differ only in argument order: context before categoryId gives
     * mode 0, and categoryId before context gives mode 1.
     */
    constructor(repo: DataRepository, context: Context, categoryId: Int) : this(
        mode = 0,
        repo = repo,
        categoryId = categoryId,
        context = context
    )

    constructor(repo: DataRepository, categoryId: Int, context: Context) : this(
        mode = 1,
        repo = repo,
        categoryId = categoryId,
        context = context
    )

    override fun invoke(input: Any?): Any? {
        return if (mode == 0) {
            // mode 0: handle the loaded document scans
            val contents = input as List<Any?>
            DataRepository.handleDocumentScans(repo, context, categoryId, contents)
            Unit
        } else {
            // mode 1: load the document scans when there are any
            val count = input as Int
            // A count of 0 or less skips the lookup; either way an empty list is returned at once,
            // before any lookup finishes.
            if (count > 0) {
                // The second subscriber is the error handler, and the lookup is not awaited.
                repo.db.documentScanDao().findDocumentScans(categoryId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        CallbackAdapter(ContextRefreshLambda(repo, context, categoryId), 29),
                        CategoryTabsViewModel<Any, Any>(14)
                    )
            }
            Single.just(ArrayList<Any?>()) // emit an empty list
        }
    }
}
