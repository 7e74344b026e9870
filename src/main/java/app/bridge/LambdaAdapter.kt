/*
 * Packs many small callbacks into one class: the constructor fixes a target and a kind, and each
 * interface method casts target to the type it needs before forwarding to it. onSuccess, apply,
 * accept and attachCompleter branch on kind, while the remaining methods ignore kind and assume
 * one fixed target type. A kind paired with the wrong target fails with ClassCastException at call
 * time. run builds a reactive pipeline whose success consumer is itself a LambdaAdapter of kind 4,
 * so accept handles the result.
 */
package app.bridge

import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.b0_2
import app.callbacks2.DispatchLambda
import app.pick.PickResultHandler
import app.scan.result2.TaskDispatcher
import app.scan2.ViewModelAction
import app.solver2.HomeUiState
import app.solver2.SolverDetailCallback
import app.drawing.ScanResultHandler
import app.engine.PresenterCallback
import app.main.MainCallback
import app.repository.CallbackDispatcher2
import app.transport.CallbackDispatcher
import app.data.query.ContentLocalDataSource
import app.timing.TimeoutResolver
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.jalbevan.giaibai.view.MainActivity
import content.pick.PickCallback
import u.Y_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

// kind selects which wrapped target each shared entry point forwards to.
class LambdaAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?>,
    q6.a_2<Any?>, Consumer<Any>, Action, Function<Any, Any>, CallbackToFutureAdapter.Resolver<Any?>, F.a_2<Any?, Any?>, a0_2 {

    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                val target = this.target as Wa.c_2
                // Swapping in DISPOSED atomically lets only the first delivery reach the observer;
                // later calls, or calls after disposal, skip the delivery.
                if (target.get() !== DisposableHelper.DISPOSED) {
                    val upstream =
                        target.getAndSet(DisposableHelper.DISPOSED) as Disposable?
                    if (upstream !== DisposableHelper.DISPOSED) {
                        val observer = target.d as SingleObserver<Any?>
                        try {
                            // A null value is turned into an error for the observer instead of a
                            // success.
                            if (o == null) {
                                observer.onError(
                                    NullPointerException(
                                        "onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."
                                    )
                                )
                            } else {
                                observer.onSuccess(o)
                            }
                        } finally {
                            // Runs whether the observer returns or throws, so the previous
                            // upstream is released either way.
                            upstream?.dispose()
                        }
                    }
                }
                target.onComplete()
            }
            // kind 12 goes to MainCallback, and every other kind goes to
            // ScanResultHandler.
            12 -> {
                val index = MainActivity.DEFAULT_INDEX
                (target as MainCallback).invoke(o)
            }
            else -> {
                (target as ScanResultHandler).invoke(o)
            }
        }
    }

    override fun f(provider: q6.b_2<Any?>) {
        (target as ProviderHolder).instance = provider.get()
    }

    override fun apply(o: Any): Any {
        // Kind 17 and any unlisted kind return a SingleSource, while kind 18 returns an ArrayList.
        return when (kind) {
            17 -> (target as ViewModelAction).invoke(o) as SingleSource<*>
            18 -> (target as k1.n_2).invoke(o) as ArrayList<*>
            else -> (target as DispatchLambda).invoke(o) as SingleSource<*>
        }
    }

    override fun accept(o: Any) {
        when (kind) {
            2 -> {
                // The throwable is not inspected, and any error only sets state to Wa.e_2.c.
                val error = o as Throwable
                val done = Wa.e_2.c
                (target as SubscriptionState).state = done
            }
            3, 4, 6, 7 -> (target as SolverDetailCallback).invoke(o)
            9, 13 -> (target as k1.n_2).invoke(o)
            10 -> (target as PickResultHandler).invoke(o)
            11 -> {
                val index = MainActivity.DEFAULT_INDEX
                (target as MainCallback).invoke(o)
            }
            14, 15 -> (target as PickCallback).invoke(o)
            16 -> (target as ViewModelAction).invoke(o)
            21 -> (target as ScanResultHandler).invoke(o)
            else -> (target as PresenterCallback).invoke(o)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            // Completion is left to TaskDispatcher, which runs on control.d; the returned string
            // serves as the future's debug tag.
            23 -> {
                val control = target as u.i_2
                val task = TaskDispatcher(26, control, completer)
                control.d.execute(task)
                return "updateSessionConfigAsync"
            }
            else -> {
                (target as u.C_2).b.i.c()
                // Completes at once with null after c() returns, so the future resolves
                // synchronously.
                completer.set(null)
                return "invokePostCaptureFuture"
            }
        }
    }

    override fun b(reader: b0_2) {
        val control = target as u.z0_2
        try {
            val image = reader.b()
            // A missing image is not an error, and in that case nothing is passed on.
            if (image != null) {
                control.d.p(image)
            }
        } catch (e: IllegalStateException) {
            D.q_2.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun a(o: Any?): ListenableFuture<Any?> {
        val it = o as Boolean?
        val control = target as u.F_2
        val singleOnErrorReturn: ListenableFuture<Any?>
        // Only an explicit TRUE starts the wait, and both null and false return F.m_2.e.
        if (java.lang.Boolean.TRUE == it) {
            val g1 = control.g
            // g is in nanoseconds, so for example 2_000_000_000 becomes a 2000 ms timeout.
            val timeout = TimeUnit.NANOSECONDS.toMillis(g1)
            val preventCleanup = CallbackDispatcher(8)
            val listener = u.H_2(preventCleanup)
            val cameraControl = control.d
            cameraControl.a(listener)
            // Added as a listener on listener.b, so it runs on cameraControl.d once that future
            // finishes.
            val removal = u.m_2(3, cameraControl, listener)
            listener.b.addListener(removal, cameraControl.d)
            // The returned future wraps listener.b together with control.c and the timeout in
            // milliseconds.
            singleOnErrorReturn = CallbackToFutureAdapter.getFuture(
                TimeoutResolver(
                    listener.b,
                    control.c,
                    timeout,
                    2
                )
            )
        } else {
            singleOnErrorReturn = F.m_2.e
        }
        return singleOnErrorReturn
    }

    fun handleResult(bs: ByteArray) {
        // The bytes go through n3.a_2.a, and the result is handed to the target's a together with
        // a DataRepository(23) callback.
        val payload = n3.a_2.a(bs)
        val callback = DataRepository(23)
        (target as q3.q_2).a(payload, callback)
    }

    fun reopenSession() {
        val releaseSession = target as u.a0_2
        synchronized(releaseSession.a) {
            // Tested under the same lock on a that CallbackAdapter.s takes, so the state cannot
            // change between this check and the call to l.
            if (releaseSession.i === Y_2.OPENED) {
                releaseSession.l(releaseSession.f)
            }
        }
    }

    override fun run() {
        val uiState = target as HomeUiState
        // Loads items for the args key, maps them with DataRepository(17), then flat-maps them
        // through CallbackDispatcher2 wrapping SolverDetailCallback of kind 4.
        val source = (uiState.localDataSource.value as ContentLocalDataSource).loadItems(uiState.getArgs().getKey(), 100)
        val dataRepository = DataRepository(17)
        val mapped = SingleMap(source, dataRepository)
        val photoCallback = SolverDetailCallback(uiState, 4)
        val dispatcher = CallbackDispatcher2(photoCallback, 12)
        // Upstream work runs on the io scheduler, and the next step moves delivery to the main
        // thread.
        val subscribed = SingleFlatMap(mapped, dispatcher as Function<Any, SingleSource<Any>>).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val observed = SingleObserveOn(subscribed, mainThread)
        // Kind 4 routes accept to this SolverDetailCallback, so successes reach it on the main
        // thread while errors go to DataRepository(14).
        val photoCallback2 = LambdaAdapter(SolverDetailCallback(uiState, 5), 4)
        val dataRepository2 = DataRepository(14)
        val subscribe2 = ConsumerSingleObserver(photoCallback2, dataRepository2)
        observed.subscribe(subscribe2)
        // Tracking the observer in uiState.disposables keeps a handle through which the load can
        // be cancelled later.
        uiState.disposables.add(subscribe2)
    }
}
