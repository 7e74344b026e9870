package app.home

import adapter.CallbackAdapter
import callback.IndexedCallback
import com.google.android.gms.internal.ads.av
import observer.ConsumerObserver

import kotlin.jvm.internal.Ref

import app.support.V_2

/**
 * Runs on each tick scheduled by scheduleReload. subscriptionRef holds that schedule's
 * subscription, and it is only filled after the schedule has started.
 */
class TimedLoadAction(
    private val scanId: Int,
    private val presenter: ScanViewModel,
    private val subscriptionRef: Ref.ObjectRef<Any?>,
    private val items: List<*>
) : Function1<Any?, Unit> {
    override fun invoke(tick: Any?) {
        val currentId = presenter.currentScanId().c()
        // A tick for a scan that is no longer current disposes its own subscription. The reload
        // below still runs, using the current scan id.
        if (scanId != currentId) {
            (subscriptionRef.element as Na.b_2?)?.dispose()
        }
        val latest = presenter.database().scanDao().findScans(presenter.currentScanId().c(), true).f(hb.f_2.b)
        val outerScheduler = Ma.b_2.a()
        val itemsCallback = CallbackAdapter(IndexedCallback(14, presenter, items), 18)
        val innerScheduler = Ma.b_2.a()
        val onSuccess = ConsumerObserver(IndexedCallback(15, presenter, subscriptionRef), 9)
        val onError = CallbackAdapter(ContextLoadHandler(presenter, scanId, items), 19)
        val observer = Ta.c_2(1, onSuccess, onError)
        // Subscription failures other than NullPointerException are rethrown wrapped in one
        val innerObserver = try {
            Wa.p_2(observer, innerScheduler, 1)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw k0.a_2.g(e, "subscribeActual failed", e)
        }
        // NullPointerException passes through unchanged. Any other failure goes to V_2.a and is
        // then rethrown as a NullPointerException with the original failure as cause.
        try {
            val callbackObserver = av(21, innerObserver, itemsCallback)
            latest.d(Wa.p_2(callbackObserver, outerScheduler, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            try {
                V_2.a(e)
            } catch (fatal: Throwable) {
                throw k0.a_2.g(fatal, "subscribeActual failed", fatal)
            }
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
    }
}
