/*
 * Routes callbacks from RxJava, Play Billing, camera futures, Crashlytics and the Play services
 * Task API, choosing behaviour by the kind code and casting target to the type each path needs.
 * accept forwards a value to one of several handler types by kind; attachCompleter and then also
 * branch on kind. onPurchasesUpdated consumes every successful purchase for a ShopFragment target.
 * A kind that does not match the target's real type fails at the cast.
 */
package app.rx.functions

import android.util.Log
import com.android.billingclient.api.BillingResult as BillingResponse
import billingclient.BillingResults
import billingclient.ConsumeCallable
import callbacks.CaptureOptionsControl
import callbacks.ControlTask
import app.callbacks.CallbackRouter as MultiCallback
import capture.CaptureCompleteHolder
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager
import common.ConsumeRequest
import common.EnqueuedReport
import common.TaskSource
import crashlytics.CrashLogger
import crashlytics.NativeComponentProxy
import deferred.DeferredHandler
import deferred.DeferredProvider
import executors.SerialExecutor
import functions.ValueConsumer
import futures.FutureCompleter
import futures.FutureResolver
import app.callbacks2.GameEventCallback
import knifeshoot.GameStateCallback
import app.gamerank.RankingDataObserver
import app.gamerank.RankingStateObserver
import org.json.JSONObject
import app.admin.PostStatusHandler
import app.list.CallbackDispatcher
import app.list.ListLoadCallback
import app.list.RankingObserver
import app.notify.ui.ResultHandler
import spin.SpinAction
import app.viewmodel.spin.ViewModelAction
import tasks.TripleRunnable
import util.BillingEvents
import java.io.File

class PurchaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : FutureResolver, ValueConsumer,
    DeferredHandler, OnSuccessListener<Any?>, Continuation<Any?, Any?> {

    /**
     * Acts only on response code 0 (OK) with a non-null list. Each non-null purchase shows the
     * loading indicator and is consumed by its token, which lets an in-app product be bought
     * again.
     */
    fun onPurchasesUpdated(result: BillingResponse?, purchases: List<*>?) {
        val fragment = target as ShopFragment
        if (result != null && result.responseCode == 0 && purchases != null) {
            for (purchase in purchases as List<Purchase?>) {
                if (purchase != null) {
                    fragment.showLoading()
                    val json: JSONObject = JSONObject(purchase.originalJson)
                    // optString falls back to its second argument, so the token key wins and
                    // purchaseToken is used only when token is absent.
                    val token: String? = json.optString("token", json.optString("purchaseToken"))
                    if (token == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val consumeRequest = ConsumeRequest()
                    consumeRequest.purchaseToken = token
                    val client = fragment.billingClient
                    if (client != null) {
                        // CallbackRouter kind 8 gets the fragment and the purchase, and receives
                        // the consume result on every path below.
                        val listener = MultiCallback(8, fragment, purchase)
                        // A client that is not ready sends SERVICE_DISCONNECTED straight to the
                        // listener, and the loop moves on to the next purchase.
                        if (!client.isReady()) {
                            val disconnected: BillingResponse = BillingResults.SERVICE_DISCONNECTED
                            client.logger.log(BillingEvents.create(2, 4, disconnected))
                            listener.onConsumeResponse(disconnected, consumeRequest.purchaseToken)
                            continue
                        }
                        // Consume asynchronously; a null future means the request could not be scheduled
                        if (client.executeAsync(
                                ConsumeCallable(client, consumeRequest, listener, 0),
                                30000L,
                                TripleRunnable(client, listener, consumeRequest, 8, false),
                                client.callbackHandler()
                            ) == null
                        ) {
                            // The connection result, logged under event 25, becomes the consume
                            // outcome passed to the listener. The consume itself was given a 30000
                            // ms timeout.
                            val response: BillingResponse = client.connectionResult()
                            client.logger.log(BillingEvents.create(25, 4, response))
                            listener.onConsumeResponse(response, consumeRequest.purchaseToken)
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes the value by kind. Kind 8, used by CompositeHandler.onConfirm for the score success
     * path, goes to GameEventCallback.invoke. Kinds 23 and 24 need a Boolean value, and unlisted
     * kinds go to CallbackDispatcher.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2, 3, 4, 5, 7, 8 -> (target as GameEventCallback).invoke(o)
            6, 18 -> (target as GameStateCallback).invoke(o)
            9 -> (target as SpinAction).invoke(o)
            10, 11 -> (target as ViewModelAction).invoke(o)
            12 -> (target as RankingObserver).invoke(o)
            17, 22, 26, 27 -> (target as ListLoadCallback).invoke(o)
            19 -> (target as RankingStateObserver).invoke(o)
            20 -> (target as RankingDataObserver).invoke(o)
            23, 24 -> (target as PostStatusHandler).invoke(o as Boolean)
            28 -> (target as ResultHandler).invoke(o)
            else -> (target as CallbackDispatcher).invoke(o)
        }
    }

    /**
     * Kind 1 runs a ControlTask on the control's executor, which must be a SerialExecutor. Other
     * kinds only store the completer on the CaptureCompleteHolder, which completes the future
     * later.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        when (kind) {
            1 -> {
                val control = target as CaptureOptionsControl
                (control.executor as SerialExecutor).execute(ControlTask(control, completer, 1))
                return "addCaptureRequestOptions"
            }

            else -> {
                (target as CaptureCompleteHolder).completer = completer
                return "CaptureCompleteFuture"
            }
        }
    }

    /**
     * Stores the component from the deferred provider in the proxy's holder. The debug line is
     * written only when DEBUG is loggable for the FirebaseCrashlytics tag.
     */
    override fun handle(provider: DeferredProvider) {
        val proxy = target as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get() as NativeComponentProxy
        proxy.component.set(component)
    }

    override fun onSuccess(o: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager, o as Boolean?)
    }

    /**
     * Kind 21 turns the enqueue task into a Boolean: true after a successful enqueue even if the
     * report file could not be deleted, and false on failure. Other kinds ignore the task and
     * return the Task made by the TaskSource.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            21 -> {
                val sent: Boolean
                if (task.isSuccessful) {
                    val report = task.result as EnqueuedReport
                    val logger = CrashLogger.logger
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile: File = report.reportFile
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    sent = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    sent = false
                }
                return sent
            }

            else -> return (target as TaskSource).call() as Task<*>
        }
    }
}
