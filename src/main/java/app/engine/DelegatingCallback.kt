/*
 * Lets one object serve as many callback types, choosing what to do from the integer kind fixed at
 * construction. Each interface method casts target to the type its kind calls for and forwards the
 * call. A mismatched target and kind therefore fails with ClassCastException only when the
 * callback fires. accept and apply_2 feed values to function-style handlers, run purges expired
 * events or processes a transaction's result, and prepareCapture hands a completer to camera
 * capture helpers. onComplete, onSuccess, createComponent and apply serve task and messaging
 * callbacks.
 */
package app.engine

import I3.n_2
import io.reactivex.rxjava3.core.Observable
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.camera.core.impl.L_2
import app.futures.CaptureListener
import app.futures.CaptureRequest2
import app.tasks.FutureListener
import app.tasks.Futures2
import app.support.ObservableFactory
import app.transport.CallbackDispatcher
import app.telemetry.DropReason
import app.ads3.ErrorFunction
import app.ads3.TicketCallbacks
import app.ads3.TicketViewModelCallbacks
import app.giftcode.ui.ViewModelCallback
import app.diamond.AuthStatusHandler
import app.diamond.ViewModelResultHandler
import app.invite.InviteActionHandler
import app.flappy.FlappyActivityCallback
import app.flappy.FlappyViewModelCallback
import app.camera.CompleterTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import app.result.TaskResult
import app.capture.AePrecaptureController
import app.capture.StillCaptureRequest
import app.capture.ThreeAController
import app.capture.CaptureFlagsExtra
import app.capture.CaptureStage
import app.capture.ReleaseSession
import app.capture.Camera2Session
import app.capture.CaptureRunner
import v4.Y_2
import w3.i_2
import app.storage.DatabaseHelper
import app.storage.EventDatabase
import x6.s_2
import x6.v_2
import app.components.MessagingComponent
import app.components.ResultCallback
import app.reactive.ConsumerFunction
import io.reactivex.rxjava3.functions.Consumer
import app.sync.ResultListener
import app.runtime.TransportEvent

class DelegatingCallback(
    val target: Any,
    val kind: Int
) : ConsumerFunction<Any, Any>,
    Consumer<Any>,
    CaptureListener,
    FutureListener<Any?>,
    ResultListener,
    OnSuccessListener<Any?>,
    ResultCallback,
    OnCompleteListener<Any?> {

    /**
     * Ignores stage and uses kind 3, so prepareCapture wraps each completer in a
     * StillCaptureRequest and passes it to future.
     */
    constructor(stage: CaptureStage, future: L_2) : this(future, 3)

    /**
     * Forwards the value unchanged to the handler kind selects; kinds 9 and 10, 12 and 13, 14 and
     * 15, and 16 and 17 share a handler type.
     */
    override fun accept(p0: Any) {
        when (kind) {
            1 -> {
                val d = target as PresenterCallback
                d.invoke(p0)
            }
            9 -> {
                val d = target as TicketCallbacks
                d.invoke(p0)
            }
            10 -> {
                val d = target as TicketCallbacks
                d.invoke(p0)
            }
            11 -> {
                val d = target as TicketViewModelCallbacks
                d.invoke(p0)
            }
            12 -> {
                val d = target as ErrorFunction
                d.invoke(p0)
            }
            13 -> {
                val d = target as ErrorFunction
                d.invoke(p0)
            }
            14 -> {
                val d = target as TicketViewModelCallbacks
                d.invoke(p0)
            }
            15 -> {
                val d = target as TicketViewModelCallbacks
                d.invoke(p0)
            }
            16 -> {
                val d = target as ViewModelCallback
                d.invoke(p0)
            }
            17 -> {
                val d = target as ViewModelCallback
                d.invoke(p0)
            }
            20 -> {
                val d = target as AuthStatusHandler
                d.invoke(p0)
            }
            21 -> {
                val d = target as ViewModelResultHandler
                d.invoke(p0)
            }
            26 -> {
                val d = target as InviteActionHandler
                d.invoke(p0)
            }
            27 -> {
                val d = target as FlappyActivityCallback
                d.invoke(p0)
            }
            else -> {
                // Any kind not listed above, including 0, lands here, so target must then be a
                // FlappyViewModelCallback.
                val d = target as FlappyViewModelCallback
                d.invoke(p0)
            }
        }
    }

    /**
     * Ignores kind: target must be a PresenterCallback whose result for p0 is an Observable, so a
     * kind that returns Unit fails the cast.
     */
    override fun apply_2(p0: Any): Any {
        val d = target as PresenterCallback
        return d.invoke(p0) as Observable<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun run(): Any? {
        return when (kind) {
            // Counts expired events per transport, records them as dropped, then deletes them, all
            // in one transaction, and returns the number of rows deleted.
            18 -> {
                val d = target as DatabaseHelper as EventDatabase
                // Cutoff time: with a clock reading of 1,000,000 and a cleanupAge of 600,000,
                // events with timestamp_ms below 400,000 are expired.
                val l2 = d.clock.getTime() - d.config.cleanupAge

                val k5: SQLiteDatabase = d.getDatabase()
                k5.beginTransaction()
                try {
                    val strArr = arrayOf(l2.toString())
                    val query: Cursor =
                        k5.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            strArr
                        )
                    try {
                        while (query.moveToNext()) {
                            val count = query.getInt(0)
                            // Counting before the delete, with the same cutoff and inside the
                            // transaction, makes the recorded counts match the rows removed.
                            d.recordDropped(
                                count,
                                DropReason.MESSAGE_TOO_OLD,
                                query.getString(1))
                        }
                    } finally {
                        query.close()
                    }
                    val purge = k5.delete("events", "timestamp_ms < ?", strArr)
                    k5.setTransactionSuccessful()
                    purge
                } finally {
                    // Without setTransactionSuccessful, for example when recordDropped throws,
                    // endTransaction rolls the delete back.
                    k5.endTransaction()
                }
            }
            else -> {
                // The transaction's result must be an Iterable of TransportEvent; each event is
                // passed on in iteration order, and run then returns null.
                val d = target as i_2

                val events =
                    (d.b as EventDatabase).runInTransaction(CallbackDispatcher(23)) as Iterable<TransportEvent>

                for (event in events) {
                    d.c.a(event, 1, false)
                }

                null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun prepareCapture(a1: CaptureRequest2): Any? {
        return when (kind) {
            2 -> {
                val d = target as AePrecaptureController
                d.control.session.registerCompleter(a1)
                d.state.aePrecaptureStarted = true
                "AePreCapture"
            }
            3 -> {
                val e_ = StillCaptureRequest(a1, 0)

                (target as L_2).b(e_)

                "submitStillCapture"
            }
            4 -> {
                val d = target as ThreeAController

                // Only stores the completer on the controller; nothing is started here.
                d.completer = a1

                "waitFor3AResult"
            }
            // target must be an AtomicReference; its previous content is replaced, not combined.
            5 -> {
                (target as AtomicReference<Any?>).set(
                    CompleterTask(
                        a1,
                        1
                    )
                )
                "OnScreenFlashUiApplied"
            }
            7 -> {
                val d = target as ReleaseSession
                // Setting releaseCompleter under d.lock keeps it consistent with other code using
                // that lock; the return inside the block releases the lock on exit.
                synchronized(d.lock) {
                    Y_2.f("Release completer expected to be null", d.releaseCompleter == null)
                    d.releaseCompleter = a1
                    return "Release[session=" + d + "]"
                }
            }
            else -> {
                // Reached by kind 8, which apply creates; the work runs on the session's executor,
                // so the label is returned before it completes.
                val d = target as Camera2Session

                val runner = CaptureRunner(4, d, a1)

                d.executor.execute(runner)

                "triggerAePrecapture"
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            24 -> {
                v_2.b(target as Intent)
            }
            else -> {
                // Cancels without interrupting a task that is already running.
                val scheduledFuture = target as ScheduledFuture<*>
                scheduledFuture.cancel(false)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val a = target as FirebaseMessaging
        val subscriber = result as s_2
        // Acts only when auto-init is enabled and the checked value is non-null; the flag g is
        // read under the subscriber's monitor and the call with 0 is made only when it is false.
        if (a.isAutoInitEnabled() && subscriber.h.a() != null) {
            val scheduled = synchronized(subscriber) { subscriber.g }
            if (!scheduled) {
                subscriber.h(0L)
            }
        }
    }

    override fun createComponent(n: n_2): Any? {
        return FirebaseMessagingRegistrar.a(target as MessagingComponent, n)
    }

    override fun apply(p0: Any?): TaskResult<*> {
        // p0 is ignored; when no AE precapture is needed the result is an immediate null,
        // otherwise a result built from a kind-8 DelegatingCallback on the session.
        val d = target as CaptureFlagsExtra
        val future: TaskResult<*>
        if (d.needsAePrecapture) {
            val session = d.control.session
            future = ObservableFactory.create(DelegatingCallback(session, 8))
        } else {
            future = Futures2.immediateNull
        }
        return future
    }
}
