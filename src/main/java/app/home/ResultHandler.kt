/*
 * Sends Rx results back into ScanViewModel by the branch fixed at construction. Branches 0, 1, 2,
 * 4 and 7 may post into resultList, scanItems or suggestions, 5 sets scanLimit and 6 starts
 * mergeSuggests. Branch 3 and every other value show a Throwable through view. Each branch casts
 * input to the type its stream sends, so a handler paired with the wrong stream throws
 * ClassCastException.
 */
package app.home

import app.base.BaseFragment
import com.jalbevan.giaibai.model.MergeSuggestData
import repository.DataRepository as ScanService

class ResultHandler(private val presenter: ScanViewModel, private val branch: Int) :
    Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (branch) {
        0 -> {
            val scanList = input as List<*>
            // A fresh ArrayList copy is posted, so later changes to the emitted list never reach
            // observers.
            presenter.resultList.postValue(ArrayList(scanList))
        }

        1 -> {
            presenter.resultList.postValue(null)
        }

        2 -> {
            val itemsList = input as List<*>
            // Unlike branch 4, an empty list leaves scanItems, loading and processing untouched.
            if (itemsList.isNotEmpty()) {
                presenter.scanItems.postValue(itemsList)
                presenter.loading.set(false)
                presenter.processing.set(false)
            }
            Unit
        }

        3 -> {
            val error = input as Throwable
            (presenter.view as BaseFragment).showError(error)
        }

        4 -> {
            val scanDataModels = input as ArrayList<*>
            if (scanDataModels.isNotEmpty()) presenter.scanItems.postValue(scanDataModels)

            presenter.loading.set(false)
            presenter.processing.set(false)
        }

        5 -> {
            presenter.scanLimit.set(100)
        }

        6 -> {
            val list = input as ArrayList<*>
            (presenter.scanService.value as ScanService).mergeSuggests(
                list, 4, presenter.currentScanId().get()
            )
        }

        7 -> {
            val data = input as MergeSuggestData
            if (!data.isFromLocal || data.suggests.isNotEmpty()) presenter.suggestions.postValue(
                data.suggests
            )
            Unit
        }

        else -> {
            val error = input as Throwable
            (presenter.view as BaseFragment).showError(error)
        }
    }
}
