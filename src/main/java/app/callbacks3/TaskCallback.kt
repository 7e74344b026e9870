/*
 * Routes callbacks from Rx, Play services Tasks, CallbackToFutureAdapter and ListenableFuture
 * chains to the object in target, with kind choosing the cast where an entry point has several
 * uses. accept and onSuccess invoke target. attachCompleter hands the completer to a pending
 * future or a texture view holder. then either chains two cache reads or returns a cached result,
 * and apply encodes a session event as UTF-8 JSON bytes. A target of the wrong type fails with a
 * ClassCastException.
 */
package app.callbacks3

import android.util.Log
import app.actions.ActionLambda
import F.a_2 as AsyncTransform
import com.google.common.util.concurrent.ListenableFuture
import app.config.RemoteSettings
import app.continuations.CombinedContinuation
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.preview.TextureViewHolder
import app.results.CachedResult
import app.results.PreviousResult
import app.scan.result.ScanLambda
import app.sessions.SessionEvent
import app.sessions.SessionEvents
import app.sources.CompletionObserver
import transport.PayloadTransformer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity

// Each kind forwards to a different wrapped callback held in target.
class TaskCallback(
    val target: Any?,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, Consumer<Any>, OnSuccessListener<Any?>, Action, SuccessContinuation<Any?, Any?>,
    AsyncTransform<Any?, Any?>, PayloadTransformer {

    /**
     * Kinds 1, 6, 8, 18 and 21 cast to named lambda classes. Every other listed kind does exactly
     * what else does and calls target as a plain one-argument function.
     */
    override fun accept(o: Any) {
        when (kind) {
            1 -> (target as ScanLambda).invoke(o)
            3 -> (target as (Any?) -> Any?).invoke(o)
            4 -> (target as (Any?) -> Any?).invoke(o)
            6 -> (target as ActionLambda).invoke(o)
            7 -> (target as (Any?) -> Any?).invoke(o)
            8 -> (target as ActionLambda).invoke(o)
            10 -> (target as (Any?) -> Any?).invoke(o)
            11 -> (target as (Any?) -> Any?).invoke(o)
            13 -> (target as (Any?) -> Any?).invoke(o)
            14 -> (target as (Any?) -> Any?).invoke(o)
            16 -> (target as (Any?) -> Any?).invoke(o)
            17 -> (target as (Any?) -> Any?).invoke(o)
            18 -> (target as ActionLambda).invoke(o)
            21 -> (target as ActionLambda).invoke(o)
            22 -> {
                val classInit = EditProfileActivity.classInit
                (target as (Any?) -> Any?).invoke(o)
            }
            23 -> (target as (Any?) -> Any?).invoke(o)
            24 -> (target as (Any?) -> Any?).invoke(o)
            25 -> (target as (Any?) -> Any?).invoke(o)
            27 -> (target as (Any?) -> Any?).invoke(o)
            28 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Ignores kind. It encodes the event with the shared session encoder, logs the event type
     * under the EventGDTLogger tag, and returns the JSON as UTF-8 bytes.
     */
    override fun apply(o: Any?): Any? {
        val event = o as SessionEvent
        val jsonString = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event Type: " + event.eventType.name)
        return jsonString.toByteArray(Charsets.UTF_8)
    }

    /**
     * Kind 0 stores the completer on the PendingFuture so the future can be completed later. Other
     * kinds put the completer into the holder's nextFrameCompleter. Both returned strings are
     * debug tags for the adapter's future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val future = target as PendingFuture
                future.completer = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }

            else -> {
                (target as TextureViewHolder).nextFrameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 2 is the text-recognition success path used by ScanLambda, reaching an ActionLambda.
     * Other kinds call target as a function.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            2 -> (target as ActionLambda).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }

    /**
     * Ignores kind and signals completion to the CompletionObserver.
     */
    override fun run() {
        (target as CompletionObserver).onComplete()
    }

    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            // Starts both cache reads and waits with whenAllComplete, which finishes even if one
            // read fails. Both tasks are then passed to CombinedContinuation, which runs on the
            // settings executor.
            9 -> {
                o as Void?
                val settings = target as RemoteSettings
                val task = settings.primaryCache.read()
                val task1 = settings.secondaryCache.read()
                val allTask = Tasks.whenAllComplete(task, task1)
                val continuation = CombinedContinuation(settings, task, task1, 4)
                return allTask.continueWithTask(settings.executor, continuation) as Task<Any?>
            }

            else -> {
                // Other kinds ignore the previous result and resolve at once with the CachedResult
                // held in target.
                o as PreviousResult
                return Tasks.forResult(target as CachedResult) as Task<Any?>
            }
        }
    }

    /**
     * Ignores the Void input and returns a new future obtained from target.
     */
    override fun a(o: Any?): ListenableFuture<Any?> {
        o as Void?
        return (target as androidx.camera.view.a_2).f.g()
    }

}
