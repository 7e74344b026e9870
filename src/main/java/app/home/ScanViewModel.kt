package app.home

import Ya.B_2
import Ya.I_2

import adapter.CallbackAdapter

import android.content.Context

import androidx.databinding.j_2
import androidx.lifecycle.D_2

import app.base.BaseViewModel
import data.ScanItemsRepository
import observer.ConsumerObserver
import service.LocalScanMapper
import service.RemoteScanMapper
import service.ScanService

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import app.support.V_2
import app.support.a6_2

class ScanViewModel : BaseViewModel() {

    lateinit var view: HomeFragment

    // Lazy dependencies
    val scanItemsRepo: Lazy<Any?> = lazy(DependencyProvider(this, 0))
    val localRepo: Lazy<Any?> = lazy(DependencyProvider(this, 1))
    val scanService: Lazy<Any?> = lazy(DependencyProvider(this, 2))

    // Observable state
    val scanLimit = j_2(38)
    val scanIdText = j_2("")
    val loading = j_2(true)
    val needsRefresh = j_2(false)
    val scanItems = D_2<List<*>>()
    val resultList = D_2<ArrayList<*>?>()
    val suggestions = D_2<List<*>>()
    val processing = j_2(false)

    /**
     * Loads result contents for the current scan. Success goes to ResultHandler branch 0, and
     * failure goes to branch 1, which passes null.
     */
    fun loadResults() {
        val results = database().contentDao().findResults(currentScanId().c()).f(
            hb.f_2.b
        )
        val mainScheduler = Ma.b_2.a()
        val observer = Ta.c_2(
            1,
            ConsumerObserver(ResultHandler(this, 0), 5),
            CallbackAdapter(ResultHandler(this, 1), 15)
        )
        // NullPointerException is rethrown as is, while other subscription failures are wrapped
        // through k0.a_2.g.
        try {
            results.d(Wa.p_2(observer, mainScheduler, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw k0.a_2.g(e, "subscribeActual failed", e)
        }
        disposables.a(observer)
    }

    /**
     * Starts independent streams for scan i1: the ScanService sync, the item fetch, the local
     * content lookup that feeds suggestion merging, and finally the result list.
     */
    fun load(context: Context, i1: Int) {
        loading.g(true)
        // Set before any stream starts, because later lookups and handlers read currentScanId back
        // rather than using i1.
        currentScanId().g(i1)
        scanIdText.g(i1.toString())
        val loadDataHandler = ContextLoadHandler(this, context, i1, 0)
        val observer = ConsumerObserver(loadDataHandler, 6)
        val errorHandler = ContextLoadHandler(this, context, i1, 1)
        val errorObserver = CallbackAdapter(errorHandler, 16)
        val subscription = Ta.c_2(1, observer, errorObserver)
        (scanService.value as ScanService).syncScans(i1).d(subscription)
        val disposables = this.disposables
        disposables.a(subscription)

        val fetchObservable = (scanItemsRepo.value as ScanItemsRepository).getItems(i1)
        val mainScheduler = Ma.b_2.a()
        val callback1 = CallbackAdapter(ResultHandler(this, 2), 12)
        val callback2 = CallbackAdapter(ResultHandler(this, 3), 14)
        val subscription2 = Ta.c_2(1, callback1, callback2)
        try {
            fetchObservable.d(Wa.p_2(subscription2, mainScheduler, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw k0.a_2.g(e, "subscribeActual failed", e)
        }
        disposables.a(subscription2)

        // currentScanId equals i1 here, having been set at the top of load.
        val localData = database().contentDao().findContents(currentScanId().c(), 4)
        val localStream = (if (localData is Sa.b_2) localData.a() else Hc.c_2(localData, 7)).h(
            hb.f_2.b
        ).d(
            Ma.b_2.a()
        )
        val observer2: La.j_2 = Ya.d_2(localStream, com.applovin.exoplayer2.e.c.f_2(29), 3)
        val suggestStream: La.j_2 = observer2.a(
            ConsumerObserver(ResultHandler(this, 6), 7),
            Int.MAX_VALUE
        )
        // Branch 7 publishes merged suggestions, and branch 8 shows any error.
        val subscription3 = Ta.d_2(
            CallbackAdapter(ResultHandler(this, 7), 17),
            ConsumerObserver(ResultHandler(this, 8), 8),
            Ra.a_2.c
        )
        suggestStream.f(subscription3)
        disposables.a(subscription3)
        // Results are loaded last, after the other streams have been subscribed.
        loadResults()
    }

    companion object {

        /**
         * Schedules TimedLoadAction with a 1000 ms value. maxOf(1000L, 0L) always yields 1000, and
         * the unit and scheduler are null-checked first.
         */
        @JvmStatic
        fun scheduleReload(presenter: ScanViewModel, scanId: Int, items: List<*>) {
            val subscriptionRef = Ref.ObjectRef<Any?>()
            val unit = TimeUnit.MILLISECONDS
            val scheduler = hb.f_2.a
            Ra.a_2.a(unit, "unit is null")
            Ra.a_2.a(scheduler, "scheduler is null")
            val timer = I_2(
                maxOf(1000L, 0L),
                unit,
                scheduler
            ).h(
                hb.f_2.c
            )

            val callback = ConsumerObserver(
                TimedLoadAction(scanId, presenter, subscriptionRef, items),
                4
            )

            val consumer: La.k_2 = Ta.d_2(
                callback,
                Ra.a_2.e,
                Ra.a_2.c
            )
            try {
                val observer = Na.c_2(1)
                consumer.c(observer)
                val timerParallel = B_2(consumer, Long.MAX_VALUE, observer, timer)
                timerParallel.a()
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // Failures other than NullPointerException go to V_2.a and a6_2.b. They are then
                // rethrown as a NullPointerException carrying the cause.
                V_2.a(e)
                a6_2.b(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
            // A tick that runs before this assignment finds null in subscriptionRef and disposes
            // nothing.
            subscriptionRef.element = consumer
        }

        @JvmStatic
        fun loadScanItems(presenter: ScanViewModel, scanId: Int) {
            val items = (presenter.scanService.value as ScanService).getScanItems(scanId)
            val observer = Ta.c_2(
                1,
                ConsumerObserver(ResultHandler(presenter, 4), 3),
                com.applovin.exoplayer2.e.c.f_2(27)
            )
            items.d(observer)
            presenter.disposables.a(observer)
        }

        @JvmStatic
        fun randomStartProgress(presenter: ScanViewModel): Int {
            return (2..9).random()
        }

        @JvmStatic
        fun refreshScans(presenter: ScanViewModel, context: Context, scanId: Int) {
            // When the loaded and total counts for "ScannerData" differ, scanLimit gets a random
            // 38..45 and needsRefresh is flagged.
            if (presenter.preferences().getLoadedCount(scanId, "ScannerData") != presenter.preferences()
                    .getTotalCount(
                        scanId,
                        "ScannerData"
                    )
            ) {
                presenter.scanLimit.g((38..45).random())
                presenter.needsRefresh.g(true)
            }

            val service = presenter.scanService.value as ScanService
            val preferences = service.preferences
            val loadedCount = preferences.getLoadedCount(scanId, "ScannerData")

            // Equal counts read scans from the local database. Otherwise they are fetched through
            // service.api, and loadedCount is passed to RemoteScanMapper.
            val fetchAction = if (preferences.getTotalCount(
                    scanId,
                    "ScannerData"
                ) == loadedCount
            ) {
                val localScans = service.database.scanDao().findScans(scanId, false).f(hb.f_2.b)
                Za.c_2(
                    localScans,
                    ConsumerObserver(LocalScanMapper(service, scanId, context), 19),
                    0
                )
            } else {
                val remoteScans = service.api.fetchScans(scanId).f(hb.f_2.b)
                Za.c_2(
                    remoteScans,
                    CallbackAdapter(RemoteScanMapper(service, scanId, loadedCount, context), 25),
                    1
                )
            }

            // The mapped scans go to ScanListHandler branch 1, which falls back to local scans
            // when the list is null or empty.
            val observer = Ta.c_2(
                1,
                CallbackAdapter(ScanListHandler(presenter, scanId, 1), 13),
                com.applovin.exoplayer2.e.c.f_2(28)
            )
            fetchAction.d(observer)
            presenter.disposables.a(observer)
        }
    }
}
