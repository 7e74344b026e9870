/*
 * Loads the activity history one page at a time and exposes it to the history screen through
 * LiveData. loadPage asks the UserRepository held in historyApi for a slice of activities and
 * subscribes with two wrapped callbacks: one around ListLoadCallback for success and one around
 * ErrorHandler in mode 0 for errors. That ErrorHandler reads view, so view must be set before any
 * request can finish.
 */
package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.list.ListLoadCallback
import app.repository.PaymentRepository
import app.repository.UserRepository
import app.rx.functions.ConsumerOnSuccess
import app.rx.functions.PurchaseCallback
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.state.PageState
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity

class ActivityHistoryViewModel : BaseViewModel() {
    lateinit var view: ActivityHistoryActivity
    /**
     * Both lazies are built by ViewModelInitializer with different mode numbers; historyApi is
     * later cast to UserRepository and listResultHandler to PaymentRepository, so either cast
     * fails if the initializer yields another type.
     */
    val historyApi = lazy(ViewModelInitializer(this, 2))
    val listResultHandler = lazy(ViewModelInitializer(this, 3))
    val evoucherRepository: PaymentRepository get() = listResultHandler.value as PaymentRepository
    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    @JvmField val pageState = PageState()

    fun loadPage(page: Int) {
        // Pages are ten rows long and the offset is page * 10, so page 2 asks for 10 rows starting
        // at row 20.
        val loadingState = (historyApi.value as UserRepository)
            .listActivities(
                page * 10,
                10,
                arrayListOf<Int>()
            )
        val listState = ListLoadCallback(this, page, 1)
        val loadHistoryPages =
            PurchaseCallback(listState, 17)
        val resultHandler = ErrorHandler(this, 0)
        val historyResult =
            ConsumerOnSuccess(resultHandler, 20)
        val historyLoader = loadingState.subscribe(loadHistoryPages, historyResult)
        // The subscription is kept in disposables together with the view model's other
        // subscriptions.
        disposables.add(historyLoader)
    }

    fun getHistoryView(): HistoryView {
        return view
    }

    // The names the screen uses: itself, the loaded rows, and whether a page has arrived.
    var navigator: ActivityHistoryActivity
        get() = view
        set(value) { view = value }

    val histories: MutableLiveData<Any?> get() = loadingState

    /**
     * This turns true once loadingState holds any non-null value, and false again if it is set
     * back to null.
     */
    val loaded: LiveData<Boolean> = loadingState.map { it != null }

    /** The history row last updated (a redeemed product's code and serial shown again). */
    val historyItem = MutableLiveData<com.jalbevan.giaibai.model.ActivityHistoryModel>()
}
