/*
 * Adapts one object to several functional interfaces and routes each call to target according to
 * the integer kind chosen at construction. accept covers the consumer kinds: it casts target and
 * the argument to the types that kind expects. apply covers the function kinds and returns the
 * target's result. run handles a BridgeRequest. A kind with no match in accept is treated as a
 * TestDeviceState update, and one with no match in apply returns target as a Flag. Target and kind
 * must therefore be paired correctly, or a ClassCastException follows.
 */
package app.answers

import app.bridge.BridgeRequest
import app.bridge.BridgeTaskListener
import app.bridge.ResultHolder
import app.bridge.TestDeviceState
import app.callbacks2.DispatchLambda
import app.config.Flag
import app.dispatch2.CameraCompatUtils
import app.functions.ConsumerAction
import app.functions.ConsumerFunction
import app.functions.ConsumerListener
import app.home.ContextLoadHandler
import app.home.HomeCallback
import app.home.ResultHandler
import app.home.ScanListHandler
import app.home.TimedLoadAction
import app.list.CallbackDispatcher
import app.listeners.ListenerCallback
import app.messages.ActionSpec
import app.payload.FlagResponse
import app.payload.Payload
import app.reactive.SourceFactory
import app.repository.AuthResponseHandler
import app.repository.CacheSaveLambda
import app.repository.CategoryDataCacher
import app.repository.ContextRefreshLambda
import app.repository.PhotoPostSender
import app.repository.ProfanityCheckFunction
import app.repository.UserPrefsCallback
import app.support.Logger
import app.tasks.TaskProvider
import app.transport.Completion
import app.ui.solver.CategoryResultHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Forwards a callback to [target]; [kind] selects how the target is called.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : ConsumerListener,
    ConsumerFunction, ListenerCallback, ConsumerAction {

    /**
     * The action argument is not kept. Kind 26 matches no branch in accept or apply, whose
     * fallbacks cast target to other types, so only run fits an adapter built this way.
     */
    constructor(request: BridgeRequest, action: ActionSpec) : this(request, 26)

    override fun accept(p0: Any?) {
        when (kind) {
            // Kind 0 needs a Throwable argument; anything else fails the cast.
            0 -> (target as ErrorHandler).invoke(p0 as Throwable)
            1 -> (target as HomeCallback).invoke(p0)
            2 -> (target as HomeCallback).invoke(p0)
            3 -> (target as ResultHandler).invoke(p0)
            4 -> (target as TimedLoadAction).invoke(p0)
            5 -> (target as ResultHandler).invoke(p0)
            6 -> (target as ContextLoadHandler).invoke(p0)
            8 -> (target as ResultHandler).invoke(p0)
            9 -> (target as DispatchLambda).invoke(p0)
            10 -> (target as ScanListHandler).invoke(p0)
            24 -> (target as CategoryResultHandler).invoke(p0)
            // Kind 27 wraps the payload, which may be null, with SourceFactory.from and stores it
            // as the holder's result.
            27 -> {
                val payload = p0 as Payload?
                (target as ResultHolder).result = SourceFactory.from(payload)
            }
            else -> {
                // In this fallback the argument must be a FlagResponse. Once the device is marked
                // as a test device, later calls change nothing.
                var tds = (target as TestDeviceState)
                val d = (p0 as FlagResponse?)
                if (!tds.isTestDevice) {
                    // The fresh-install state is cleared after five checks.
                    if (tds.isFreshInstall) {
                        // The count rises 1, 2, 3, 4, 5. At 5 the flag is set to false both in
                        // memory and in prefs, so later calls stop counting.
                        tds.checkCount++
                        if (tds.checkCount >= 5) {
                            tds.isFreshInstall = false

                            tds.prefs.putBoolean("fresh_install", false)
                        }
                    }
                    // The response must be non-null here, and the fresh-install count has already
                    // advanced before this dereference.
                    val iterator = d!!.flagList().iterator()
                    while (iterator.hasNext()) {
                        // The first set flag is enough: the device is marked, the mark is saved
                        // and logged once, and the loop stops.
                        if ((iterator.next() as Flag).isSet()) {
                            tds.isTestDevice = true
                            tds.prefs.putBoolean("test_device", true)
                            Logger.info("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (kind) {
            // Every kind here rejects null. The !! calls and the casts to non-null types in kinds
            // 12 and 19 throw before the target runs.
            7 -> (target as ResultHandler).invoke(p0!!)
            11 -> (target as CallbackDispatcher).invoke(p0!!)
            12 -> (target as AuthResponseHandler).invoke(p0 as com.jalbevan.giaibai.model.AuthModel.Response)
            13 -> (target as DispatchLambda).invoke(p0!!)
            14 -> (target as PhotoPostSender).invoke(p0!!)
            15 -> (target as CallbackDispatcher).invoke(p0!!)
            16 -> (target as CategoryDataCacher).invoke(p0!!)
            17 -> (target as CacheSaveLambda).invoke(p0!!)
            18 -> (target as CacheSaveLambda).invoke(p0!!)
            19 -> (target as ProfanityCheckFunction).invoke(p0 as com.jalbevan.giaibai.model.CheckProfanityWordError)
            20 -> (target as ContextRefreshLambda).invoke(p0!!)
            21 -> (target as UserPrefsCallback).invoke(p0!!)
            22 -> (target as UserPrefsCallback).invoke(p0!!)
            25 -> {
                // Kind 25 fails the TaskCompletionSource. An Exception is passed on as it is, and
                // any other Throwable, or null, is wrapped in a RuntimeException. Completion.DONE
                // is then returned.
                if (p0 is Exception) (target as TaskCompletionSource<*>).setException(p0) else (target as TaskCompletionSource<*>).setException(
                    RuntimeException(p0 as Throwable?)
                )
                Completion.DONE
            }
            else -> {
                // The cast only checks that the argument is a Boolean or null; the result returned
                // is target itself.
                p0 as Boolean?
                target as Flag
            }
        }
    }

    override fun run() {
        val request = this.target as BridgeRequest
        val manager = request.manager
        val message = request.message
        // Unless the message's logging is disabled, a success listener is attached on the
        // manager's executor and the action event is logged with true.
        if (!message.metadata.loggingDisabled) {
            val task: Task<*> = (manager.source as TaskProvider).requestTask()
            val listener = BridgeTaskListener(manager, message, 1)
            task.addOnSuccessListener(manager.executor, listener)
            manager.logEvent(message, "fiam_action", true)
        }
        // Any registered listener makes run throw the exception built from the iterator. With none
        // registered, run returns normally.
        val iterator = manager.registry.listeners.values.iterator()
        if (iterator.hasNext()) {
            throw CameraCompatUtils.newClassCastFromIterator(iterator)
        }
    }
}
