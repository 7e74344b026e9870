/*
 * Does the work of each tick of the repeating timer started by ScanViewModel.scheduleReload. If
 * the view model now shows another scan id, the timer is disposed through subscriptionRef, but
 * this tick still queries scans for the current id and passes them to the IndexedCallback steps. A
 * failed query reaches ContextLoadHandler branch 2, which calls scheduleReload again with the same
 * items.
 */
package app.home

import app.moderation.CallbackAdapter
import app.callbacks2.DispatchLambda as IndexedCallback
import app.answers.CallbackAdapter as ConsumerObserver

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class TimedLoadAction(
    private val scanId: Int,
    private val presenter: ScanViewModel,
    private val subscriptionRef: Ref.ObjectRef<Any?>,
    private val items: List<*>
) : Function1<Any?, Unit> {
    override fun invoke(tick: Any?) {
        val currentId = presenter.currentScanId().get()
        if (scanId != currentId) {
            (subscriptionRef.element as Disposable?)?.dispose()
        }
        // The query takes the view model's current id, not scanId, so after a switch it reads the
        // newly shown scan.
        val latest = presenter.database().scanDao().findScans(presenter.currentScanId().get(), true).subscribeOn(Schedulers.io())
        val outerScheduler = AndroidSchedulers.mainThread()
        val itemsCallback = CallbackAdapter(IndexedCallback(14, presenter, items), 18)
        val innerScheduler = AndroidSchedulers.mainThread()
        val onSuccess = ConsumerObserver(IndexedCallback(15, presenter, subscriptionRef), 9)
        val onError = CallbackAdapter(ContextLoadHandler(presenter, scanId, items), 19)
        // The scans are read on the IO thread; the items step and both handlers run on the main
        // thread.
        latest.observeOn(outerScheduler)
            .map(itemsCallback)
            .observeOn(innerScheduler)
            .subscribe(onSuccess, onError)
    }
}
