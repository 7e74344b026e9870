/*
 * Runs one of many small jobs, chosen by the integer kind, on whatever thread executes it: run()
 * switches on kind and casts target and arg to the types that branch needs. The branches cover
 * preference loading, queue draining, callback delivery, service binding, analytics and indexing
 * sends, billing callbacks, loader completion, view animations and media metadata. The kind 1 and
 * kind 16 branches overwrite target with each runnable they take from a queue, and toString reads
 * it back to report what is running. Most event-sending branches check CrashGuard first and pass
 * any throwable to CrashGuard.handle instead of letting it propagate.
 */
package app.tasks

import app.ads.AdServices
import app.ads.clearcut.Clearcut
import app.ads.query.QueryCollector
import app.animation.Change
import app.animation.ChangeAnimationListener
import app.animation.ChangeAnimator
import app.animation.NewViewChangeListener
import app.auth.TokenProvider
import app.billing.BillingHolder
import app.billing.BillingResults
import app.billing.PurchasesReceiver
import app.codeless.TextWatcherHolder
import app.common.DispatchQueue
import app.common.PlatformCompat
import app.common.WorkerState
import app.config.SdkConfig
import app.coroutine.Resumable
import app.coroutine.context.ContextHolder
import app.coroutine.errors.ErrorHandlers
import app.coroutine.limited.LimitedQueue
import app.dynamic.WrappedObject
import app.dynamic.WrapperHandle
import app.engine.CallbackEntry
import app.engine.CallbackFailure
import app.engine.ListenerHolder
import app.events.DataRepository
import app.events.DispatchEvent
import app.events.EventBatch
import app.events.EventDispatcher
import app.events.EventLogger
import app.executors.DirectExecutors
import app.futures.TaskResult
import app.gateway.EventSink
import app.gateway.EventType
import app.holder.AdRequestListener
import app.holder.AdViewWrapper
import app.indexing.ViewIndexer
import app.indexing.request.IndexRequests
import app.loader.Pending
import app.loader.PendingState
import app.overlay.OverlayHost
import app.overlay.OverlayPresenter
import app.purchase.Purchase
import app.request.ManagerHolder
import app.rpc.ConnectTask
import app.rpc.ServiceConnector
import app.observers.CallbackObserver
import app.rx.functions.ConsumerOnSuccess
import app.rx.hub.Hub
import app.rx.source.Subscriber
import app.safety.CrashGuard
import app.solver.ListIndexUtils
import app.support.ContinuationUtils
import app.support.LogEvents
import app.support.ResultFactory
import app.task.AdTask
import app.task.AdTaskRunner
import app.task.RingBuffer
import app.tasks.completion.TaskCompletion
import app.tasks2.AdFlags
import app.tasks2.ConfigHolder
import app.ui.anim.ViewAnimations
import app.work2.WorkTask
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.security.NetworkSecurityPolicy
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.google.android.gms.internal.ads.Fr
import com.google.android.gms.internal.ads.P5_2
import com.google.android.gms.internal.ads.Rb_2
import com.google.android.gms.internal.ads.V3_2
import com.google.android.gms.internal.ads.X3_2
import com.google.android.gms.internal.ads.ec
import com.google.android.gms.internal.ads.f4_2
import com.google.android.gms.internal.ads.fc_2
import com.google.android.gms.internal.ads.hh
import com.google.android.gms.internal.ads.j4
import com.google.android.gms.internal.ads.ja_2
import com.google.android.gms.internal.ads.kc
import com.google.android.gms.internal.ads.m_2
import com.google.android.gms.internal.ads.tc
import com.google.android.gms.internal.ads.y9_2
import com.google.android.gms.internal.ads.yi
import com.google.android.gms.internal.play_billing.n_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

/**
 * A single Runnable type for every job: each instance is fixed to one kind when built, and only
 * that kind's branch ever casts its target and arg.
 */
class ActionTask : Runnable {
    /**
     * Selects the branch in run(); kinds 0 to 27 have their own cases and any other value falls
     * through to the media-player branch at the end of run().
     */
    @JvmField
    val kind: Int
    /**
     * Mutable because the queue-draining kinds replace it with the runnable they are about to run,
     * and drainQueue sets it back to null after each run.
     */
    @JvmField
    var target: Any?
    @JvmField
    val arg: Any?

    constructor(kind: Int, target: Any?, arg: Any?) {
        // Stores the inputs in target-then-arg order; the four-argument constructor below fills
        // the same fields from swapped parameters.
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    /**
     * Runs holder.initialize while holding holder.lock, so it cannot overlap other code that
     * synchronizes on the same lock.
     */
    private fun initWithContext() {
        val holder = target as ConfigHolder
        val ctxt = arg as Context
        synchronized(holder.lock) {
            holder.initialize(ctxt)
        }
    }

    /**
     * Opens the named preferences file in mode 0 (private) and, under sl.lock, copies each stored
     * setting into sl. Every getter passes the field's current value as the default, so a key
     * missing from the file leaves the in-memory value unchanged. notifyLoaded runs last, still
     * inside the lock, after every field has been assigned.
     */
    private fun loadSharedPreferences() {
        val sl = target as RingBuffer
        val context = arg as Context
        val sharedPreferences = context.getSharedPreferences("admob", 0)
        val editor = sharedPreferences.edit()
        synchronized(sl.lock) {
            sl.prefs = sharedPreferences
            sl.editor = editor
            // NetworkSecurityPolicy exists only from API 23, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= 23) {
                PlatformCompat.readCleartextPolicy(NetworkSecurityPolicy.getInstance())
            }
            // Example: if "use_https" was never written, getBoolean returns sl.useHttps and the
            // field keeps its value.
            sl.useHttps = sl.prefs.getBoolean("use_https", sl.useHttps)
            sl.contentUrlOptedOut = sl.prefs.getBoolean("content_url_opted_out", sl.contentUrlOptedOut)
            sl.contentUrlHashes = sl.prefs.getString("content_url_hashes", sl.contentUrlHashes)
            sl.gadIdless = sl.prefs.getBoolean("gad_idless", sl.gadIdless)
            sl.contentVerticalOptedOut = sl.prefs.getBoolean("content_vertical_opted_out", sl.contentVerticalOptedOut)
            sl.contentVerticalHashes = sl.prefs.getString("content_vertical_hashes", sl.contentVerticalHashes)
            sl.versionCode = sl.prefs.getInt("version_code", sl.versionCode)
            // The settings object is rebuilt from two stored values, the JSON text and its update
            // time, each defaulting to the matching part of the current settings.
            val settingsJson = sl.prefs.getString("app_settings_json", sl.appSettings.e)
            val settingsUpdatedMs = sl.prefs.getLong("app_settings_last_update_ms", sl.appSettings.f)
            sl.appSettings = Rb_2(settingsJson, settingsUpdatedMs)
            sl.appLastBackgroundTimeMs = sl.prefs.getLong("app_last_background_time_ms", sl.appLastBackgroundTimeMs)
            sl.requestInSessionCount = sl.prefs.getInt("request_in_session_count", sl.requestInSessionCount)
            sl.firstAdRequestTimeMs = sl.prefs.getLong("first_ad_req_time_ms", sl.firstAdRequestTimeMs)
            sl.neverPoolSlots = sl.prefs.getStringSet("never_pool_slots", sl.neverPoolSlots)
            sl.displayCutout = sl.prefs.getString("display_cutout", sl.displayCutout)
            sl.appMeasurementNpa = sl.prefs.getInt("app_measurement_npa", sl.appMeasurementNpa)
            sl.sdAppMeasureNpa = sl.prefs.getInt("sd_app_measure_npa", sl.sdAppMeasureNpa)
            sl.sdAppMeasureNpaTimestamp = sl.prefs.getLong("sd_app_measure_npa_ts", sl.sdAppMeasureNpaTimestamp)
            sl.inspectorInfo = sl.prefs.getString("inspector_info", sl.inspectorInfo)
            sl.linkedDevice = sl.prefs.getBoolean("linked_device", sl.linkedDevice)
            sl.linkedAdUnit = sl.prefs.getString("linked_ad_unit", sl.linkedAdUnit)
            sl.gdprApplies = sl.prefs.getString("IABTCF_gdprApplies", sl.gdprApplies)
            sl.purposeConsents = sl.prefs.getString("IABTCF_PurposeConsents", sl.purposeConsents)
            sl.tcString = sl.prefs.getString("IABTCF_TCString", sl.tcString)
            sl.hasConsentForCookies = sl.prefs.getInt("gad_has_consent_for_cookies", sl.hasConsentForCookies)
            // A missing key parses "{}" into an empty object; text that is not valid JSON is only
            // logged, and nativeAdvancedSettings keeps its previous value.
            try {
                sl.nativeAdvancedSettings = JSONObject(sl.prefs.getString("native_advanced_settings", "{}"))
            } catch (e: JSONException) {
                y9_2.p("Could not convert native advanced settings to json object", e)
            }
            // Called only after all fields are set, so anything it notifies sees the loaded
            // values.
            sl.notifyLoaded()
        }
    }

    /**
     * arg is an array whose element 0 is the item. A null item adds nothing; otherwise the
     * converted item goes to the front of the collector's pending deque, under the queue's
     * monitor, ahead of anything already waiting.
     */
    private fun prependToQueue() {
        val collector = target as QueryCollector
        val args = arg as Array<*>
        val ad = args[0] as yi?
        if (ad != null) {
            val item = Fr.m0(ad)
            val queue = collector.pendingQueue
            synchronized(queue) {
                queue.a.addFirst(item)
            }
        }
    }

    /**
     * Throws first if the manager was recycled. Locks are then taken in a fixed order, requestLock
     * first and then the ListenerHolder. The resource is delivered only when the holder's
     * callbacks still contain an entry equal to one made from this manager with the direct
     * executor. Any throwable from delivery is rethrown as CallbackFailure.
     */
    private fun notifyResourceReady() {
        val callback = target as ManagerHolder
        callback.stateVerifier.throwIfRecycled()
        synchronized(callback.requestLock) {
            synchronized(arg as ListenerHolder) {
                val callbacks = (arg as ListenerHolder).callbacks
                val entry = CallbackEntry(target as ManagerHolder, DirectExecutors.direct)
                if (callbacks.entries.contains(entry)) {
                    val daListener = arg as ListenerHolder
                    try {
                        // 5 is the data source code passed along with the resource
                        (target as ManagerHolder).onResourceReady(daListener.resource, 5)
                    } catch (t: Throwable) {
                        throw CallbackFailure(t)
                    }
                }
                (arg as ListenerHolder).decrementPending()
            }
        }
    }

    /**
     * Runs under the connector's monitor. A null binder fails with "Null service connection". A
     * RemoteException while wrapping the binder fails with the exception's message. On success the
     * state becomes 2 and a ConnectTask with argument 0 is handed to the client's executor.
     */
    private fun onServiceConnected() {
        val h = target as ServiceConnector
        val serviceBinder = arg as IBinder?
        synchronized(h) {
            if (serviceBinder != null) {
                try {
                    h.service = hh(serviceBinder)
                } catch (e: RemoteException) {
                    h.fail(0, e.message)
                    return
                }
                // The new state is set before the ConnectTask is queued.
                h.state = 2
                (h.client.executor as ScheduledExecutorService).execute(ConnectTask(h, 0))
                return
            }
            // Notify connection failure to client
            h.fail(0, "Null service connection")
        }
    }

    /**
     * Builds a fetched result from fields of t and skips it if the view's tag already equals t.o.
     * The view then fills the counts, and the result is queued only when something was counted.
     * Any exception is logged and reported under "ContentFetchTask.fetchContent" instead of
     * propagating.
     */
    private fun fetchContentOnUiThread() {
        val t = arg as j4
        val contentView = target as View
        try {
            val fetched = f4_2(t.h, t.i, t.j, t.k, t.l, t.m, t.n, t.q)
            val context = AdServices.instance.appState.currentContext()
            // The tag check needs both a current context and a non-empty t.o; the tag's resource
            // id is looked up by a name read from a flag.
            if (context != null && !TextUtils.isEmpty(t.o)) {
                val resources = context.resources
                val tagKey = P5_2.Q
                val tag = contentView.getTag(
                    resources.getIdentifier(AdFlags.instance.store.read(tagKey) as String, "id", context.packageName)
                ) as String?
                if (tag != null && tag == t.o) {
                    return
                }
            }
            val counts = t.c(contentView, fetched)
            fetched.c()
            // Example: primary 0 and secondary 0 queues nothing; primary 0 and secondary 2 queues
            // with no further checks; primary 3 and secondary 0 goes through the checks below.
            if (counts.primaryCount != 0 || counts.secondaryCount != 0) {
                // Without secondary content, only queue non-empty results that are not queued yet
                if (counts.secondaryCount == 0) {
                    // With no secondary content, a result whose k is 0 is dropped.
                    if (fetched.k == 0) {
                        return
                    }
                    val queue = t.f
                    // The membership test runs under the queue's e lock, and an equal result
                    // already in f is not added again.
                    synchronized(queue.e) {
                        if ((queue.f as LinkedList<*>).contains(fetched)) {
                            return
                        }
                    }
                }
                t.f.g(fetched)
            }
        } catch (e: Exception) {
            y9_2.m("Exception in fetchContentOnUIThread", e)
            AdServices.instance.crashReporter.report("ContentFetchTask.fetchContent", e)
        }
    }

    /**
     * Drains the DispatchQueue one runnable at a time. On the first pass it returns at once if
     * another worker already has the queue RUNNING; otherwise it counts the run and marks the
     * queue RUNNING. Each pass polls under the queue lock and marks the queue IDLE and returns
     * when nothing is left. Runnables run outside the lock.
     */
    fun drainQueue() {
        var hasSetRunning = false
        var stop = false
        try {
            while (true) {
                val q = arg as DispatchQueue
                synchronized(q.queue) {
                    if (!hasSetRunning) {
                        if (q.state == WorkerState.RUNNING) {
                            return
                        }
                        q.runCount += 1L
                        q.state = WorkerState.RUNNING
                        hasSetRunning = true
                    }
                    // The polled runnable is kept in target while it runs so toString can report
                    // it.
                    target = q.queue.poll() as Runnable?
                    if (target == null) {
                        q.state = WorkerState.IDLE
                        return
                    }
                }
                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not carry into the next; stop remembers that any interrupt was seen.
                stop = stop or Thread.interrupted()
                try {
                    (target as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException is logged and the loop moves on to the next runnable; an
                    // Error leaves drainQueue and is handled in the kind 1 branch.
                    DispatchQueue.LOG.log(Level.SEVERE, "Exception while executing runnable $target", e)
                } finally {
                    target = null
                }
            }
        } finally {
            // Puts the interrupt back on the thread once draining ends, if any task had set it.
            if (stop) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Each branch reads target and arg as the types its kind expects; a mismatched pairing fails
     * with a ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val item = arg as ContentItemViewHolder
                val result: Any?
                try {
                    // The future must already be done. An ExecutionException is passed on as its
                    // cause when there is one; other exceptions and Errors are passed on as they
                    // are.
                    result = Futures.getDone(target as TaskResult<*>)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    if (cause == null) {
                        item.fail(e)
                        return
                    }
                    item.fail(cause)
                    return
                } catch (e: RuntimeException) {
                    item.fail(e)
                    return
                } catch (e: Error) {
                    item.fail(e)
                    return
                }
                // Reached only when getDone returned without throwing.
                item.onSuccess(result)
            }
            1 -> {
                try {
                    drainQueue()
                } catch (error: Error) {
                    val q = arg as DispatchQueue
                    synchronized(q.queue) {
                        q.state = WorkerState.IDLE
                    }
                    throw error
                }
            }
            2 -> {
                // Skips the dispatch when this task is blocked; any throwable is passed to
                // CrashGuard against this task.
                if (!CrashGuard.isBlocked(this)) {
                    try {
                        if (!CrashGuard.isBlocked(this)) {
                            try {
                                val event = arg as DataRepository
                                EventDispatcher.dispatch(target as DispatchEvent, event)
                            } catch (t: Throwable) {
                                CrashGuard.handle(this, t)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(this, t)
                    }
                }
            }
            3 -> {
                if (!CrashGuard.isBlocked(this)) {
                    try {
                        if (CrashGuard.isBlocked(this)) {
                            return
                        }
                        try {
                            val focus = arg as View
                            // Only an EditText is passed on; any other view ends the job without
                            // effect.
                            if (focus !is EditText) {
                                return
                            }
                            val watcher = target as TextWatcherHolder
                            // The watcher has its own guard: it can be blocked separately, and its
                            // failures are recorded against the TextWatcherHolder class, not
                            // against this task.
                            if (CrashGuard.isBlocked(TextWatcherHolder::class.java)) {
                                return
                            }
                            try {
                                watcher.afterTextChanged(focus)
                            } catch (t: Throwable) {
                                CrashGuard.handle(TextWatcherHolder::class.java, t)
                            }
                        } catch (t: Throwable) {
                            CrashGuard.handle(this, t)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(this, t)
                    }
                }
            }
            4 -> {
                if (!CrashGuard.isBlocked(this)) {
                    try {
                        if (!CrashGuard.isBlocked(this)) {
                            try {
                                val ctx = SdkConfig.applicationContext()
                                // A fresh logger is built from the application context for each
                                // event, and the Bundle in arg is logged under the event name in
                                // target.
                                val log = EventLogger(ctx, null)
                                val eventName = target as String
                                log.log(arg as Bundle, eventName)
                            } catch (t: Throwable) {
                                CrashGuard.handle(this, t)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(this, t)
                    }
                }
            }
            5 -> {
                // arg holds the text to be indexed; its MD5 digest decides whether it needs to be
                // sent again.
                val db = arg as String
                if (!CrashGuard.isBlocked(this)) {
                    try {
                        if (CrashGuard.isBlocked(this)) {
                            return
                        }
                        try {
                            val bytes = db.toByteArray(Charsets.UTF_8)
                            var dbMd5: String? = null
                            // If MD5 is unavailable, dbMd5 stays null, no comparison is made, and
                            // the request is always sent.
                            val hash = try {
                                MessageDigest.getInstance("MD5")
                            } catch (e: NoSuchAlgorithmException) {
                                null
                            }
                            if (hash != null) {
                                hash.update(bytes)
                                val digest = hash.digest()
                                val builder = StringBuilder()
                                for (b in digest) {
                                    // Each byte becomes two lowercase hex digits, high nibble
                                    // first, so 16 digest bytes give 32 characters. Example: byte
                                    // 0xA5 as an int is -91; shifting right by 4 gives -6, and
                                    // masking with 0xf gives 10, or "a"; the low nibble is 5, so
                                    // the byte adds "a5".
                                    builder.append(Integer.toHexString((b.toInt() shr 4) and 0xf))
                                    builder.append(Integer.toHexString(b.toInt() and 0xf))
                                }
                                dbMd5 = builder.toString()
                            }
                            val token = TokenProvider.current()
                            val indexer = target as ViewIndexer
                            // Skip sending when the hash matches the last one sent
                            if (dbMd5 != null) {
                                var previous: Any? = null
                                // If ViewIndexer is blocked or reading the digest throws, previous
                                // stays null and the request is sent.
                                if (!CrashGuard.isBlocked(ViewIndexer::class.java)) {
                                    try {
                                        previous = indexer.previousDigest
                                    } catch (t: Throwable) {
                                        CrashGuard.handle(ViewIndexer::class.java, t)
                                    }
                                }
                                if (dbMd5 == previous) {
                                    return
                                }
                            }
                            // The new digest, or null, is passed along with the request.
                            indexer.sendIndexRequest(IndexRequests.build(db, token, SdkConfig.applicationId()), dbMd5)
                        } catch (t: Throwable) {
                            CrashGuard.handle(this, t)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(this, t)
                    }
                }
            }
            6 -> {
                val target = this.target as AdViewWrapper
                val args = arg as AdRequestListener
                try {
                    // An IllegalStateException from loadAd is reported through the view's context,
                    // tagged "BaseAdView.loadAd", and does not propagate.
                    target.client.loadAd(args.request)
                } catch (e: IllegalStateException) {
                    ja_2.h(target.context).e("BaseAdView.loadAd", e)
                }
            }
            7 -> {
                // Resumes the intercepted continuation with a failed result that carries the
                // throwable from arg.
                ContinuationUtils.intercepted(target as Resumable).resumeWith(ResultFactory.failure(arg as Throwable))
            }
            8 -> {
                val wrapper = target as WorkTask
                val data = arg as WrapperHandle
                // The view is unwrapped from the handle and added to the container, which must be
                // an AdViewWrapper.
                val view = WrappedObject.unwrap(data) as View?
                (wrapper.container as AdViewWrapper).addView(view)
            }
            9 -> {
                initWithContext()
            }
            // Sets the bitmap in arg as the window background of the host's activity.
            10 -> ((target as OverlayPresenter).host as OverlayHost).activity.window.setBackgroundDrawable(arg as BitmapDrawable)
            11 -> {
                if (!CrashGuard.isBlocked(this)) {
                    try {
                        if (CrashGuard.isBlocked(this)) {
                            return
                        }
                        try {
                            val applicationId = target as String
                            // The batch in arg is turned into a list and sent as custom app events
                            // under the application id in target.
                            val events = ListIndexUtils.listOf(arg as EventBatch)
                            // The sink has its own guard and records its failures against the
                            // EventSink class.
                            if (CrashGuard.isBlocked(EventSink::class.java)) {
                                return
                            }
                            try {
                                EventSink.instance.send(EventType.CUSTOM_APP_EVENTS, applicationId, events)
                            } catch (t: Throwable) {
                                CrashGuard.handle(EventSink::class.java, t)
                            }
                        } catch (t: Throwable) {
                            CrashGuard.handle(this, t)
                        }
                    } catch (t: Throwable) {
                        CrashGuard.handle(this, t)
                    }
                }
            }
            12 -> {
                val target = target as AdTask
                val services = AdServices.instance
                val gate = services.gate
                val t = target.packageId
                val mode = target.logMode
                val context = target.context
                // Without a grant for this context, package id and log mode, only a request for
                // one is made and the task does not run now; with a grant, it runs through an
                // AdTaskRunner built with argument 1 on the executor in arg.
                if (!gate.isGranted(context, t, mode)) {
                    services.gate.request(context, target.packageId, target.logMode)
                } else {
                    val runner = AdTaskRunner(target, 1)
                    (arg as kc).execute(runner)
                }
            }
            13 -> loadSharedPreferences()
            14 -> {
                val target = target as BillingHolder
                // Logs an event built from codes 24 and 8 and the default billing result, then
                // completes the consumer with null.
                target.eventLogger.log(LogEvents.create(24, 8, BillingResults.defaultResult))
                val consumer = arg as ConsumerOnSuccess
                consumer.accept(null)
            }
            15 -> {
                val target = target as BillingHolder
                val responseCode = arg as Purchase
                // The purchase goes to the listener registered on the broadcast receiver, with
                // null as the second argument; with no listener it is only logged.
                val receiver = target.broadcastManager.receiver as PurchasesReceiver
                val listener = receiver.listener
                if (listener != null) {
                    listener.onUpdated(responseCode, null)
                } else {
                    n_2.e("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            16 -> {
                // Runs target, then keeps taking tasks from the queue. If the queue empties, the
                // worker returns without being dispatched again.
                val system = arg as LimitedQueue
                var loops = 0
                // Run up to 16 queued tasks, then hand the worker back to the dispatcher
                do {
                    try {
                        (target as Runnable).run()
                    } catch (e: Throwable) {
                        // A failing task is handed to the error handlers with the empty context,
                        // and the loop goes on to the next task.
                        ErrorHandlers.handle(ContextHolder.EMPTY, e)
                    }
                    val runnable = system.pollTask() ?: return
                    target = runnable
                } while (++loops < 16)
                val impl = system.dispatcher
                impl.dispatch(system, this)
            }
            17 -> {
                // Marks the completion as failed with the exception in arg.
                val th = arg as Exception
                (target as TaskCompletion).setFailure(th)
            }
            18 -> {
                val response = arg as Pending
                val target = target
                // A cancelled task only releases the cancelling slot, and only if it is the
                // loader's cancelling task, then starts any pending task; it never delivers a
                // result.
                if (response.cancelled.get()) {
                    val loader = response.loader
                    if (loader.cancellingTask === response) {
                        SystemClock.uptimeMillis()
                        loader.cancellingTask = null
                        loader.executePendingTask()
                    }
                } else {
                    val loader = response.loader
                    // A result is delivered only when this task is still current and the loader
                    // has not been abandoned; a task that is no longer current only releases the
                    // cancelling slot if it holds it.
                    if (loader.currentTask !== response) {
                        if (loader.cancellingTask === response) {
                            SystemClock.uptimeMillis()
                            loader.cancellingTask = null
                            loader.executePendingTask()
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis()
                        loader.currentTask = null
                        val listener = loader.listener
                        if (listener != null) {
                            // On the main thread the result goes to j; on any other thread it goes
                            // to k.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.j(target)
                            } else {
                                listener.k(target)
                            }
                        }
                    }
                }
                // Set on every path, whether or not a result was delivered.
                response.state = PendingState.FINISHED
            }
            19 -> prependToQueue()
            20 -> {
                // Each change animates its old view out and its new view in; both holders are
                // recorded in changeAnimations before their animations start.
                val mAdditions = target as ArrayList<Change>
                val mAddAnimations = arg as ChangeAnimator
                for (change in mAdditions) {
                    val anim = mAddAnimations
                    val holder1 = change.oldHolder
                    val view1 = holder1?.itemView
                    val holder2 = change.newHolder
                    val newView = holder2?.itemView
                    // One shared duration applies to both halves of the change.
                    val duration = anim.changeDuration

                    if (view1 != null) {
                        val oldViewAnim = ViewAnimations.animate(view1)
                        oldViewAnim.setDuration(duration)
                        anim.changeAnimations.add(change.oldHolder)
                        // Example: fromX 10 and toX 40 move the old view by 30 while it fades to
                        // alpha 0.
                        val deltaX = (change.toX - change.fromX).toFloat()
                        (oldViewAnim.viewRef.get() as View?)?.animate()?.translationX(deltaX)
                        oldViewAnim.translationY((change.toY - change.fromY).toFloat())
                        oldViewAnim.alpha(0f)
                        oldViewAnim.setListener(ChangeAnimationListener(anim, change, oldViewAnim, 2))
                        oldViewAnim.start()
                    }

                    // The new view moves from its current offset back to 0 and fades to alpha 1.
                    if (newView != null) {
                        val newViewAnimation = ViewAnimations.animate(newView)
                        anim.changeAnimations.add(change.newHolder)
                        (newViewAnimation.viewRef.get() as View?)?.animate()?.translationX(0F)
                        newViewAnimation.translationY(0F)
                        newViewAnimation.setDuration(duration)
                        newViewAnimation.alpha(1f)
                        newViewAnimation.setListener(NewViewChangeListener(anim, change, newViewAnimation, newView))
                        newViewAnimation.start()
                    }
                }
                // The batch is emptied and then removed from changesList, so it is not started
                // again.
                mAdditions.clear()
                mAddAnimations.changesList.remove(mAdditions)
            }
            21 -> notifyResourceReady()
            22 -> {
                val s = target as CallbackObserver
                val observer = arg as Subscriber
                // Subscribes the observer in target to the source in arg.
                observer.subscribe(s)
            }
            23 -> onServiceConnected()
            24 -> {
                val target = target as CallbackObserver
                (arg as Hub).observers.dispatch(target)
            }
            25 -> {
                fetchContentOnUiThread()
            }

            26 -> {
                val sw = target as Clearcut
                val context = arg as Context
                // Does nothing unless the flag is true. The module binder is looked up by class
                // name. If the local interface is already an X3_2 it is used directly; otherwise
                // the binder is wrapped in V3_2.
                if (AdFlags.instance.store.read(P5_2.e4) as Boolean) {
                    var logger: Any? = null
                    try {
                        try {
                            val queryLocal = m_2.J(context).b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger")
                            if (queryLocal != null) {
                                val ii = queryLocal.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut")
                                logger = if (ii is X3_2) {
                                    ii
                                } else {
                                    V3_2(queryLocal, "com.google.android.gms.ads.clearcut.IClearcut", 0)
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure while loading becomes ec, so it is logged by the catch
                            // below.
                            throw ec(e)
                        }
                        sw.logger = logger
                        (sw.logger as X3_2).r3(WrappedObject(context))
                        // loaded becomes true only after r3 returns; load failures, remote errors
                        // and null pointer errors are logged the same way and leave it unset.
                        sw.loaded = true
                    } catch (e: ec) {
                        y9_2.j("Cannot dynamite load clearcut")
                    } catch (e: RemoteException) {
                        y9_2.j("Cannot dynamite load clearcut")
                    } catch (e: NullPointerException) {
                        y9_2.j("Cannot dynamite load clearcut")
                    }
                }
            }
            // Passes the string in arg to c on the object in target.
            27 -> (target as fc_2).c(arg as String)
            else -> {
                // Any kind not listed above lands here. Metadata is gathered only when the flag is
                // set, player.e is present and target holds a MediaPlayer with track info.
                val booleanValue = AdFlags.instance.store.read(P5_2.y1) as Boolean
                val player = arg as tc
                if (booleanValue && player.e != null) {
                    val mp = target as MediaPlayer?
                    if (mp != null) {
                        val trackInfo = mp.trackInfo
                        if (trackInfo != null) {
                            // Keys are shared by all tracks, so a later track of the same type
                            // overwrites an earlier one's values.
                            val mediaMap: HashMap<String, String?> = HashMap<String, String?>()

                            trackInfo.forEach { track ->
                                if (track != null) {
                                    when (track.trackType) {
                                        MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
                                            val format = track.format
                                            format?.also {
                                                if (format.containsKey("frame-rate")) {
                                                    try {
                                                        mediaMap.put("frameRate", format.getFloat("frame-rate").toString())
                                                    } catch (e: ClassCastException) { // Back up in case the value is an integer.
                                                        mediaMap.put("frameRate", format.getInteger("frame-rate").toString())
                                                    }
                                                }

                                                if (format.containsKey("bitrate")) {
                                                    // The bitrate is also kept on the player, in t.
                                                    player.t = format.getInteger("bitrate")
                                                    mediaMap.put("bitRate", player.t.toString())
                                                }

                                                if (format.containsKey("width") && format.containsKey("height")) {
                                                    // Example: width 1920 and height 1080 give
                                                    // "1920x1080".
                                                    mediaMap.put("resolution",
                                                    format.getInteger("width").toString() + "x" + format.getInteger("height"))
                                                }

                                                if (format.containsKey("mime")) {
                                                    mediaMap.put("videoMime", format.getString("mime"))
                                                }

                                                // The codecs string is read only on API 30 and
                                                // above.
                                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                    mediaMap.put("videoCodec", format.getString("codecs-string"))
                                                }
                                            }
                                        }
                                        MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO -> {
                                            val format = track.format
                                            format?.also {
                                                if (format.containsKey("mime")) {
                                                    mediaMap.put("audioMime", format.getString("mime"))
                                                }

                                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                                    mediaMap.put("audioCodec", format.getString("codecs-string"))
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // An event is sent only when at least one value was found.
                            if (!mediaMap.isEmpty()) {
                                player.e.d("onMetadataEvent", mediaMap)
                            }
                        }
                    }
                }
                // Runs whether or not the flag was set or metadata was sent.
                val videoListener = player.r
                if (videoListener != null) {
                    videoListener.f()
                }
            }
        }
    }

    /**
     * Kind 0 shows the class name and the item; kind 1 shows the runnable now running, or the
     * queue state between runs; every other kind uses the default text.
     */
    override fun toString(): String = when (kind) {
        0 -> ActionTask::class.java.simpleName + "," + (arg as ContentItemViewHolder)
        1 -> (target as Runnable?)?.let { "SequentialExecutorWorker{running=$it}" }
            ?: "SequentialExecutorWorker{state=${(arg as DispatchQueue).state}}"
        else -> super.toString()
    }

    // Same as the first constructor, but takes the argument before the target
    constructor(kind: Int, arg: Any?, target: Any?, swapped: Boolean) {
        this.kind = kind
        this.arg = arg
        this.target = target
    }

    /**
     * Builds a kind 1 worker for the queue; target starts as null and is filled only while a
     * runnable runs.
     */
    constructor(mDispatchQueue: DispatchQueue) {
        this.kind = 1
        this.arg = mDispatchQueue
        this.target = null
    }
}
