/*
 * Holds the home screen's state for one scan id and starts its loads as Rx subscriptions whose
 * handlers post results back into these fields. load stores the id, then syncs scans, fetches
 * items, turns local contents into merged suggestions and reads stored results. Every subscription
 * made here except the repeating reload timer goes into disposables. Queries read the id back from
 * currentScanId, which holds 0 until load runs.
 */
package app.home

import app.moderation.CallbackAdapter

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import data.ScanItemsRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.answers.CallbackAdapter as ConsumerObserver
import app.repository.ContextRefreshLambda as LocalScanMapper
import app.repository.ScanClassIdLambda as RemoteScanMapper
import repository.DataRepository as ScanService

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class ScanViewModel : BaseViewModel() {

    /**
     * Must be assigned before any error arrives, because ResultHandler casts it to BaseFragment to
     * show errors.
     */
    lateinit var view: HomeFragment

    // Lazy dependencies
    val scanItemsRepo: Lazy<Any?> = lazy(DependencyProvider(this, 0))
    /**
     * Each Lazy calls its DependencyProvider only on the first read of value, so each repository
     * is resolved once per view model.
     */
    val localRepo: Lazy<Any?> = lazy(DependencyProvider(this, 1))
    val scanService: Lazy<Any?> = lazy(DependencyProvider(this, 2))

    // Observable state
    val scanLimit = ObservableField(38)
    val scanIdText = ObservableField("")
    val loading = ObservableField(true)
    val needsRefresh = ObservableField(false)
    val scanItems = MutableLiveData<List<*>>()
    val resultList = MutableLiveData<ArrayList<*>?>()
    val suggestions = MutableLiveData<List<*>>()
    val processing = ObservableField(false)

    /**
     * Stored results for the current id are read on IO and delivered on the main thread.
     * ResultHandler branch 0 posts a copy to resultList, and branch 1 posts null on error.
     */
    fun loadResults() {
        val results = database().contentDao().findResults(currentScanId().get()).subscribeOn(
            Schedulers.io()
        )
        val mainScheduler = AndroidSchedulers.mainThread()
        val observer = results.observeOn(mainScheduler).subscribe(
            ConsumerObserver(ResultHandler(this, 0), 5),
            CallbackAdapter(ResultHandler(this, 1), 15)
        )
        disposables.add(observer)
    }

    /**
     * The id is stored first because findContents and loadResults read it back from currentScanId,
     * not from i1.
     */
    fun load(context: Context, i1: Int) {
        loading.set(true)
        currentScanId().set(i1)
        scanIdText.set(i1.toString())
        // ContextLoadHandler branches 0 and 1 both run refreshScans and then loadScanItems, so a
        // sync success and a sync failure refresh alike.
        val loadDataHandler = ContextLoadHandler(this, context, i1, 0)
        val observer = ConsumerObserver(loadDataHandler, 6)
        val errorHandler = ContextLoadHandler(this, context, i1, 1)
        val errorObserver = CallbackAdapter(errorHandler, 16)
        val subscription = (scanService.value as ScanService).syncScans(i1).subscribe(observer, errorObserver)
        val disposables = this.disposables
        disposables.add(subscription)

        // ResultHandler branch 2 posts only a non-empty item list and then clears loading and
        // processing; branch 3 shows errors.
        val fetchObservable = (scanItemsRepo.value as ScanItemsRepository).getItems(i1)
        val mainScheduler = AndroidSchedulers.mainThread()
        val callback1 = CallbackAdapter(ResultHandler(this, 2), 12)
        val callback2 = CallbackAdapter(ResultHandler(this, 3), 14)
        val subscription2 = fetchObservable.observeOn(mainScheduler).subscribe(callback1, callback2)
        disposables.add(subscription2)

        // The content ids go to ResultHandler branch 6, which calls mergeSuggests with them;
        // Int.MAX_VALUE lets flatMap run any number of those inner streams at once.
        val localData = database().contentDao().findContents(currentScanId().get(), 4)
        val localStream = localData.toObservable().subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        )
        val observer2: Observable<Any> = localStream.map { ContentIdMapper.instance(it)!! }
        val suggestStream: Observable<Any> = observer2.flatMap(
            ConsumerObserver(ResultHandler(this, 6), 7) as io.reactivex.rxjava3.functions.Function<Any, Observable<Any>>,
            Int.MAX_VALUE
        )
        // Branch 7 posts the suggestions unless they are local and empty; branch 8 falls to
        // ResultHandler's else and shows the error.
        val subscription3 = suggestStream.subscribe(
            CallbackAdapter(ResultHandler(this, 7), 17),
            ConsumerObserver(ResultHandler(this, 8), 8)
        )
        disposables.add(subscription3)
        loadResults()
    }

    companion object {

        @JvmStatic
        fun scheduleReload(presenter: ScanViewModel, scanId: Int, items: List<*>) {
            // The Ref is filled after subscribe returns and is shared with TimedLoadAction, which
            // disposes the timer through it when the shown id changes.
            val subscriptionRef = Ref.ObjectRef<Any?>()
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            // maxOf(1000L, 0L) is 1000, so each tick waits 1000 ms and the action then runs on a
            // new thread.
            val timer = Observable.timer(
                maxOf(1000L, 0L),
                unit,
                scheduler
            ).observeOn(
                Schedulers.newThread()
            )

            val callback = ConsumerObserver(
                TimedLoadAction(scanId, presenter, subscriptionRef, items),
                4
            )

            // The timer is repeated without end, so TimedLoadAction runs every 1000 ms.
            val consumer = timer.repeat().subscribe(callback)
            // This subscription is kept only in subscriptionRef and is not added to disposables.
            subscriptionRef.element = consumer
        }

        /**
         * ResultHandler branch 4 posts the items only if the list is non-empty but clears loading
         * and processing either way; the empty lambda drops errors.
         */
        @JvmStatic
        fun loadScanItems(presenter: ScanViewModel, scanId: Int) {
            val items = (presenter.scanService.value as ScanService).getScanItems(scanId)
            val observer = items.subscribe(
                ConsumerObserver(ResultHandler(presenter, 4), 3),
                { }
            )
            presenter.disposables.add(observer)
        }

        @JvmStatic
        fun randomStartProgress(presenter: ScanViewModel): Int {
            return (2..9).random()
        }

        /**
         * The loaded and total counts under "ScannerData" decide the source. Equal counts read
         * local scans from scanDao through LocalScanMapper; otherwise api.listScanners is mapped
         * by RemoteScanMapper with loadedCount and context.
         */
        @JvmStatic
        fun refreshScans(presenter: ScanViewModel, context: Context, scanId: Int) {
            if (presenter.preferences().getLoadedCount(scanId, "ScannerData") != presenter.preferences()
                    .getTotalCount(
                        scanId,
                        "ScannerData"
                    )
            ) {
                // While the counts differ, the limit becomes a value in 38..45, for example 41,
                // and needsRefresh is set. scanLimit starts at 38, and ResultHandler branch 5 sets
                // it to 100.
                presenter.scanLimit.set((38..45).random())
                presenter.needsRefresh.set(true)
            }

            val service = presenter.scanService.value as ScanService
            val preferences = service.preferences
            val loadedCount = preferences.getLoadedCount(scanId, "ScannerData")

            val fetchAction = if (preferences.getTotalCount(
                    scanId,
                    "ScannerData"
                ) == loadedCount
            ) {
                val localScans = service.database.scanDao().findScans(scanId, false).subscribeOn(Schedulers.io())
                localScans.flatMap(
                    ConsumerObserver(LocalScanMapper(service, scanId, context), 19)
                )
            } else {
                val remoteScans = service.api.listScanners(scanId).subscribeOn(Schedulers.io())
                remoteScans.map(
                    CallbackAdapter(RemoteScanMapper(service, scanId, loadedCount, context), 25)
                )
            }

            // The mapped scans go to ScanListHandler branch 1, which falls back to local scans
            // when the list is null or empty; a failed fetch falls back the same way.
            val observer = fetchAction.subscribe(
                CallbackAdapter(ScanListHandler(presenter, scanId, 1), 13),
                { ScanListHandler(presenter, scanId, 1)(null) }
            )
            presenter.disposables.add(observer)
        }
    }

    /** Whether a user is signed in, and the signed-in user, as the header shows them. */
    val authLiveData = ObservableField(userRepository().isLoggedIn())
    val userLiveData = MutableLiveData(userRepository().userModel())

    /** The stored user state: the signed-in user, the unread count and the chosen class. */
    val state: app.storage.UserPrefs
        get() = userRepository()

    /** Loads the home lists of the chosen class (position is its id). */
    fun openScan(context: Context, position: Int) = load(context, position)

    /** Reloads the recent results of the class being shown. */
    fun loadCurrentScan() = loadResults()

    /** The home screen's load progress (in percent), and whether it is still below 100. */
    val progress
        get() = scanLimit
    val inProgress = androidx.databinding.ObservableBoolean(true)

    /** The class whose lists are shown, and where its data is kept. */
    private val scanId = androidx.databinding.ObservableInt()
    /**
     * Returns the ObservableInt itself, so load sets the id through it and the handlers read the
     * same value with get().
     */
    fun currentScanId() = scanId
    fun database() = app.base.ServiceLocator(this, 2)() as com.jalbevan.giaibai.data.local.DaoManager
    fun preferences() = app.base.ServiceLocator(this, 1)() as app.storage.GamePrefs

    /** The header's fields: the user, the top bar, its title (the shown class, set by load), the history list and the refresh. */
    val user get() = userLiveData
    val isLoggedIn get() = authLiveData
    val visible = ObservableField(true)
    val title get() = scanIdText
    val list get() = resultList
    val refreshing = ObservableField(false)

    /** A refresh reloads the class being shown. */
    fun repository() = this
    fun query() = currentScanId().get()
}
