/*
 * Runs one of many unrelated actions, chosen by an integer kind, against a single target object
 * that is fixed when the runnable is built. run() casts target to the type that kind expects and
 * does one step: it notifies ad listeners, runs work items, tears down a WebView, handles a
 * billing disconnect, scans views to attach suggestion listeners, runs Room invalidation, sets up
 * spinner popups, drains a task runner, waits on a reference queue, switches game screens, or
 * calls library runnables. The caller must pair each kind with a target of the matching type.
 * Several branches route any Throwable to CrashShield instead of letting it escape.
 */
package app.tasks2

import android.app.Activity
import android.database.sqlite.SQLiteException
import android.graphics.drawable.GradientDrawable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.adapter2.FeatureCheck
import app.adapter2.FeatureManager
import app.adapter2.SettingsSync
import app.adqueue.AdLoadTask
import app.adsession.AdSession
import app.adwork.AdWorkItem
import app.billing.BillingConnection
import app.billing.BillingResults
import app.cache.TrackedReference
import app.callbacks.CallbackRouter
import app.concurrent.TaskRunner
import app.crash.CrashShield
import app.dialog2.DialogPresenter
import app.events.TouchDispatcher
import app.fetch.FetchScheduler
import app.fetch2.FetchContinuation
import app.solver.GameContext
import app.install.InstallationsClient
import app.loop.LoopWorker
import app.operations.AdOperation
import app.operations.QueuedOperation
import app.opqueue.OperationQueue
import app.privacy.ViewFilter
import app.room.ObserverEntry
import app.room.TableChangeTracker
import app.spinner.DismissDispatcher
import app.spinner.PopupResizer
import app.suggest.ListenerInstaller
import app.suggest.SuggestionRegistry
import app.suggest.ViewObserver
import app.suggest.ViewScanner
import app.support.EventFactory
import app.support.TaskLogging
import app.tooltip.TooltipPopup
import app.views.ViewLookup
import app.web.WebViewHolder
import app.work2.HostDialogListener
import app.work2.WorkerStore
import internals.LibraryRunnable
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.ads.y9_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.powerspinner.PowerSpinnerView
import flappy.core.FlappyGame
import game.screens.GameScreen
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Holds the object a posted action works on and the code that picks the action; both are fixed at
 * construction, so one instance does the same thing every time it runs.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Builds a WebView teardown: kind 6 makes run() call destroy() on the holder's WebView.
     */
    constructor(holder: WebViewHolder) : this(holder.webView, 6)

    /**
     * Dispatches on kind with unchecked casts, so a kind paired with the wrong target type throws
     * ClassCastException (or NullPointerException where !! is used) on the running thread.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Reports a load failure with code 1; if the notifier has no listener, nothing is
                // sent.
                val listener = (target as AdLoadNotifier).listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        // A RemoteException from the listener is logged and swallowed, so the
                        // thread that posted this runnable keeps going.
                        y9_2.p("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            1 -> {
                val callback: Z7_2? = (target as InitializationNotifier).callback
                if (callback != null) {
                    try {
                        // Completion is reported with an empty list; a null callback means nothing
                        // is reported.
                        callback.t2(Collections.emptyList())
                    } catch (e: RemoteException) {
                        y9_2.p("Could not notify onComplete event.", e)
                    }
                }
            }
            2 -> {
                val listener: bb_2? = target as bb_2?
                if (listener != null) {
                    try {
                        // The listener gets 1; a null target skips the call, and a RemoteException
                        // is logged and dropped.
                        listener.M(1)
                    } catch (e: RemoteException) {
                        y9_2.q("#007 Could not call remote method.", e)
                    }
                }
            }
            3 -> {
                val workItem: AdWorkItem = target as AdWorkItem
                workItem.execute()
            }
            4 -> {
                Thread.currentThread()
                val worker: LoopWorker = target as LoopWorker
                worker.runLoop()
            }
            5 -> {
                val session: AdSession = target as AdSession
                session.refresh()
            }
            6 -> {
                val webView: WebView = target as WebView
                webView.destroy()
            }
            7 -> {
                val connection: BillingConnection = target as BillingConnection
                // Clears the client's connection state and service binding before the event is
                // logged, so code reading the client afterwards sees it without a service.
                connection.client.connectionState = 0
                connection.client.service = null
                val logger: HostDialogListener = connection.client.logger
                val result = BillingResults.SERVICE_DISCONNECTED
                logger.onEvent(EventFactory.create(24, 6, result))
                // finishSetup gets the same SERVICE_DISCONNECTED result that was passed to the
                // logger.
                connection.finishSetup(result)
            }
            8 -> {
                // Once CrashShield has flagged this runnable, the branch does nothing; any
                // Throwable thrown below goes to CrashShield.handle instead of escaping.
                if (CrashShield.isCrashing(this)) {
                } else {
                    try {
                        if (CrashShield.isCrashing(this)) return

                        try {
                            try {
                                // The observer's activity reference is read only while
                                // ViewObserver itself is not flagged; a throw during the read
                                // flags the class and gives null.
                                val observerCrashing: Boolean = CrashShield.isCrashing(ViewObserver::class.java)

                                val observer: ViewObserver = target as ViewObserver

                                val activityReference =
                                    if (!observerCrashing) {
                                        try {
                                            observer.activityReference
                                        } catch (e: Throwable) {
                                            CrashShield.handle(ViewObserver::class.java, e)
                                            null
                                        }
                                    } else {
                                        null
                                    }

                                // A null reference makes !! throw NullPointerException, which the
                                // Exception handler below swallows, so the scan just ends.
                                val rootView: View? = ViewLookup.getRootView(activityReference!!.get() as Activity?)

                                // The reference is read a second time, so the root view and the
                                // activity come from separate reads.
                                val currentReference =
                                    if (!CrashShield.isCrashing(ViewObserver::class.java)) {
                                        try {
                                            observer.activityReference
                                        } catch (e: Throwable) {
                                            CrashShield.handle(ViewObserver::class.java, e)
                                            null
                                        }
                                    } else {
                                        null
                                    }

                                // Stops when either the root view or the activity is gone.
                                val activity: Activity? = currentReference!!.get() as Activity?
                                if (rootView == null || activity == null) return

                                // Visits each view collected under the root, skipping excluded
                                // ones; a listener is attached, tagged with the activity's local
                                // class name.
                                for (view in ViewScanner.collectViews(rootView) as ArrayList<View>) {
                                    if (!ViewFilter.isExcluded(view)) {
                                        val text: String = ViewScanner.getText(view)
                                        // Only text of 1 to 300 characters qualifies: empty text
                                        // or a 301-character label is skipped.
                                        if (text.length > 0 && text.length <= 300) {
                                            val handledViews = SuggestionRegistry.handledViews
                                            val localClassName: String = activity.localClassName
                                            ListenerInstaller.attach(view, rootView, localClassName)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        } catch (e: Throwable) {
                            CrashShield.handle(this, e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            }
            9 -> {
                // Wraps the ad in an AdOperation, links it to the ad's queue and appends it to the
                // pending deque.
                val ad = (target as AdLoadTask).ad
                val operation: QueuedOperation = AdOperation(ad)
                val queue: OperationQueue = ad.e as OperationQueue
                operation.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(operation)
                // Starts the queue only when nothing is current; otherwise the new operation waits
                // behind the one already running.
                if (queue.current == null) {
                    queue.startNext()
                }
            }
            10 -> {
                // Sync is skipped while CrashShield has flagged this runnable; a throw from sync
                // flags it through handle.
                if (CrashShield.isCrashing(this)) {
                } else {
                    try {
                        SettingsSync.sync(target as SettingsSync)
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            }
            11 -> {
                if (CrashShield.isCrashing(this)) {
                } else {
                    try {
                        if (CrashShield.isCrashing(this)) return

                        try {
                            val check: FeatureCheck = target as FeatureCheck

                            val enabled: Boolean = FeatureManager.isEnabled(check.feature)

                            // The check's callback receives whether FeatureManager reports its
                            // feature as enabled.
                            check.callback.onResult(enabled)
                        } catch (e: Throwable) {
                            CrashShield.handle(this, e)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            }
            12 -> {
                val tracker: SettleTracker = target as SettleTracker
                // Resets the tracker's posted flag before the settle step runs.
                tracker.posted = false
                val behavior: BottomSheetBehavior<*> = tracker.behavior as BottomSheetBehavior<*>
                val dragHelper = tracker.dragHelper
                // While the drag helper is still settling, this keeps settling toward targetState.
                // Otherwise the target state is applied only while the state is still settling (2).
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (behavior.state == 2) behavior.state = tracker.targetState
                } else {
                    tracker.continueSettling(tracker.targetState)
                }
            }
            13 -> {
                val scheduler: FetchScheduler = target as FetchScheduler
                // Does nothing unless the scheduler allows a fetch.
                if (scheduler.canFetch()) {
                    val backoffInfo = scheduler.metadata.getBackoffInfo()

                    val currentTimeMillis: Long = System.currentTimeMillis()
                    // While the current time is still before the backoff end time, the fetch is
                    // deferred through scheduleRetry.
                    if (Date(currentTimeMillis).before(backoffInfo.backoffEndTime)) {
                        scheduler.scheduleRetry()
                    } else {
                        val installations: InstallationsClient = scheduler.installations as InstallationsClient
                        // ID and token are requested together; whenAllComplete succeeds once both
                        // finish, even if one failed, so FetchContinuation is handed both tasks to
                        // check each result itself.
                        val idTask: Task<*> = installations.getId()
                        val tokenTask: Task<*> = installations.getToken()
                        val allCompleteTask =
                            Tasks.whenAllComplete(
                                idTask,
                                tokenTask,
                            )
                        val continuation =
                            FetchContinuation(
                                scheduler,
                                idTask,
                                tokenTask,
                                5,
                            )
                        // The fetch continuation and the final CallbackRouter both run on the
                        // scheduler's executor.
                        val executor: ScheduledExecutorService = scheduler.executor
                        val fetchTask: Task<*> =
                            allCompleteTask.continueWithTask(
                                executor,
                                continuation,
                            )
                        // Waits until fetchTask finishes, whether it succeeded or failed, then
                        // passes it to a CallbackRouter built with code 12 and the scheduler.
                        Tasks.whenAllComplete(
                            fetchTask,
                        ).continueWith(
                            executor,
                            CallbackRouter(
                                12,
                                scheduler,
                                fetchTask,
                            ) as com.google.android.gms.tasks.Continuation<List<Task<*>>, Any?>,
                        )
                    }
                }
            }
            14 -> {
                val tracker: TableChangeTracker = target as TableChangeTracker
                // Holds the read side of the database close lock for the whole check-and-query, so
                // code taking the write side waits; the finally below releases it on every path,
                // the early return included.
                val lock = tracker.database.closeLock.readLock()
                lock.lock()

                val changedIds: Set<Int> =
                    try {
                        // Goes on only if the tracker initializes, a refresh was pending and no
                        // transaction is already open. compareAndSet clears the flag atomically,
                        // so of two concurrent runs only one does the refresh.
                        if (tracker.ensureInitialized() &&
                            tracker.pendingRefresh.compareAndSet(true, false) &&
                            !tracker.database.getOpenHelper().writableDatabase.inTransaction()
                        ) {
                            val writableDatabase = tracker.database.getOpenHelper().writableDatabase
                            // Query and reset share one transaction; endTransaction in finally
                            // commits only if setTransactionSuccessful was reached, so a throw
                            // rolls the reset back.
                            writableDatabase.beginTransaction()
                            try {
                                val ids: Set<Int> = collectInvalidatedIds()
                                writableDatabase.setTransactionSuccessful()
                                ids
                            } finally {
                                writableDatabase.endTransaction()
                            }
                        } else {
                            return
                        }
                    } catch (e: IllegalStateException) {
                        // A closed or failing database is logged and treated as no changes, so no
                        // observer is notified.
                        Log.e(
                            "ROOM",
                            "Cannot run invalidation tracker. Is the db closed?",
                            e,
                        )
                        emptySet()
                    } catch (e: SQLiteException) {
                        Log.e(
                            "ROOM",
                            "Cannot run invalidation tracker. Is the db closed?",
                            e,
                        )
                        emptySet()
                    } finally {
                        lock.unlock()
                    }

                // Observers are notified after the lock is released, under the observers map's
                // monitor; each receives the full set of changed IDs.
                if (!changedIds.isEmpty()) {
                    synchronized(tracker.observers) {
                        val it = tracker.observers.iterator()

                        while (it.hasNext()) {
                            val entry: Map.Entry<*, *> = it.next() as Map.Entry<*, *>
                            val observer: ObserverEntry = entry.value as ObserverEntry
                            observer.notifyChanged(changedIds)
                        }
                    }
                }
            }
            15 -> {
                val resizer: PopupResizer = target as PopupResizer

                // Integer.MIN_VALUE marks an unset size: with spinnerPopupWidth at MIN_VALUE the
                // spinner's own width is used, otherwise the configured width.
                val width: Int =
                    if (resizer.spinnerView.spinnerPopupWidth != Integer.MIN_VALUE) {
                        resizer.spinnerView.spinnerPopupWidth
                    } else {
                        resizer.spinnerView.width
                    }

                // Height likewise falls back to the recycler view's current height when no popup
                // height is configured.
                val height: Int =
                    if (resizer.spinnerView.spinnerPopupHeight != Integer.MIN_VALUE) {
                        resizer.spinnerView.spinnerPopupHeight
                    } else {
                        resizer.spinnerView.spinnerRecyclerView.height
                    }

                // The popup window is resized in place to the chosen width and height.
                resizer.spinnerView.k.update(
                    width,
                    height,
                )
            }
            16 -> {
                val spinnerView: PowerSpinnerView = target as PowerSpinnerView
                spinnerView.k.apply {
                    // Popup width starts as the spinner's width; it is overwritten further down
                    // only when a popup width is configured.
                    this.width = spinnerView.getWidth()

                    setOutsideTouchable(true)

                    // The dismiss listener and touch interceptor both hold this runnable and are
                    // told apart by their own codes, 0 and 1.
                    setOnDismissListener(
                        DismissDispatcher(
                            this@DispatchRunnable,
                            0,
                        ),
                    )

                    setTouchInterceptor(
                        TouchDispatcher(
                            this@DispatchRunnable,
                            1,
                        ),
                    )

                    this.elevation = spinnerView.spinnerPopupElevation.toFloat()
                }

                val frameLayout: FrameLayout = spinnerView.j.e as FrameLayout
                val backgroundColor: Int = spinnerView.spinnerPopupBackgroundColor

                // When the configured color equals 65555, the frame reuses the spinner's
                // background drawable; any other value is applied as a solid color.
                if (backgroundColor == 65555) {
                    frameLayout.background = spinnerView.background
                } else {
                    frameLayout.setBackgroundColor(spinnerView.spinnerPopupBackgroundColor)
                }

                frameLayout.setPadding(
                    frameLayout.paddingLeft,
                    frameLayout.paddingTop,
                    frameLayout.paddingRight,
                    frameLayout.paddingBottom,
                )

                // With showDivider set, a vertical-list divider is added: a rectangle as wide as
                // the frame, dividerSize tall, in dividerColor.
                if (spinnerView.showDivider) {
                    val divider = androidx.recyclerview.widget.DividerItemDecoration(frameLayout.context, 1)
                    divider.setDrawable(
                        GradientDrawable().apply {
                            setShape(0)

                            setSize(
                                frameLayout.width,
                                spinnerView.dividerSize,
                            )
                            setColor(spinnerView.dividerColor)
                        })
                    spinnerView.spinnerRecyclerView.addItemDecoration(divider)
                }

                val popupWidth: Int = spinnerView.spinnerPopupWidth
                val popupWindow = spinnerView.k
                // Configured width and height override the popup's size; MIN_VALUE leaves the
                // current size unchanged.
                if (popupWidth != Integer.MIN_VALUE) popupWindow.setWidth(spinnerView.spinnerPopupWidth)

                if (spinnerView.spinnerPopupHeight != Integer.MIN_VALUE) {
                    popupWindow.setHeight(spinnerView.spinnerPopupHeight)
                }
            }
            17 -> {
                // Drains the TaskRunner on this thread until no task is ready.
                runTasks()
            }
            18 -> {
                val store: WorkerStore = target as WorkerStore
                // This returns only when interrupted. remove() blocks until a tracked reference is
                // enqueued, and each one is passed to onEntryReleased.
                while (true) {
                    try {
                        store.onEntryReleased(
                            (store.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference,
                        )
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag cleared by the InterruptedException, so code
                        // further up still sees the interrupt.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            19 -> {
                if (CrashShield.isCrashing(this)) {
                } else {
                    try {
                        val presenter: DialogPresenter = target as DialogPresenter
                        // A throw from refresh is passed to CrashShield.handle rather than
                        // escaping.
                        presenter.refresh()
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            }
            20 -> {
                val view: View = target as View

                // Requests the soft keyboard for the view; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                val inputMethodManager: InputMethodManager =
                    view.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(
                    view,
                    1,
                )
            }
            21 -> {
                // Kinds 21 and 22 both replace the game's screen with a new GameScreen; 21 reaches
                // the game through a GameContext, 22 receives it directly.
                val flappyGame: FlappyGame = (target as GameContext).game as FlappyGame
                flappyGame.setScreen(GameScreen(flappyGame))
            }
            22 -> {
                val flappyGame: FlappyGame = target as FlappyGame
                flappyGame.setScreen(GameScreen(flappyGame))
            }
            23 -> {
                try {
                    androidx.activity.j_2.`access$001`(target as androidx.activity.j_2)
                } catch (e: IllegalStateException) {
                    val message: String? = e.message

                    // Only a state-loss error after onSaveInstanceState is swallowed
                    if (!TextUtils.equals(message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                }
            }
            24 -> {
                // Kinds 24, 25, 26 and 28 hand a member name of the target to LibraryRunnable.run;
                // with a null target, !! throws NullPointerException.
                LibraryRunnable.run(target!!, "mRebindRunnable")
            }
            25 -> {
                LibraryRunnable.run(target!!, "mPostValueRunnable")
            }
            26 -> {
                val viewPager: ViewPager = target as ViewPager
                LibraryRunnable.run(viewPager, "mEndScrollRunnable")
            }
            27 -> {
                if (CrashShield.isCrashing(this)) {
                } else {
                    try {
                        val popup: TooltipPopup = target as TooltipPopup
                        // Dismisses the tooltip's popup window; a throw goes to
                        // CrashShield.handle.
                        popup.popupWindow.dismiss()
                    } catch (e: Throwable) {
                        CrashShield.handle(this, e)
                    }
                }
            }
            28 -> {
                LibraryRunnable.run(target!!, "addSelfToLifecycle")
            }
            else -> {
                (target as com.google.android.gms.common.api.internal.s_2).f()
            }
        }
    }

    /**
     * Collects column 0 of every room_table_modification_log row with invalidated = 1 into a set,
     * so duplicates collapse. run() calls this inside its transaction and under the close lock, so
     * the read and the reset commit or roll back together.
     */
    fun collectInvalidatedIds(): Set<Int> {
        val tracker: TableChangeTracker = target as TableChangeTracker

        val invalidatedIds: Set<Int> =
            buildSet {
                tracker.database.query(
                    RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getInt(0))
                    }
                }
            }

        // With no invalidated rows, the reset is skipped and the empty set is returned.
        if (invalidatedIds.isNotEmpty()) {
            // A missing reset statement throws IllegalStateException, which run() catches, logs
            // and turns into an empty result.
            checkNotNull(tracker.resetStatement)
            val statement = tracker.resetStatement
            requireNotNull(statement)
            statement.execute()
        }
        return invalidatedIds
    }

    /**
     * Runs ready tasks one after another on the calling thread and returns once awaitTaskToRun
     * yields null.
     */
    private fun runTasks() {
        while (true) {
            val runner: TaskRunner = target as TaskRunner

            val task =
                synchronized(runner) {
                    runner.awaitTaskToRun()
                } ?: return

            val queue = task.queue!!

            // Timing and logging happen only when FINE logging is on; with it off, -1 only
            // satisfies definite assignment and is never read.
            val loggable: Boolean = TaskRunner.logger.isLoggable(Level.FINE)
            val nanoTime: Long
            if (loggable) {
                val backend = queue.runner.backend
                nanoTime = System.nanoTime()
                TaskLogging.log(
                    task,
                    queue,
                    "starting",
                )
            } else {
                nanoTime = -1L
            }

            try {
                TaskRunner.runTask(runner, task)
            } catch (e: Throwable) {
                // On failure, this runnable is resubmitted to the backend executor so another
                // thread keeps draining tasks, then the error is rethrown, ending this loop.
                try {
                    (runner.backend.executor as ThreadPoolExecutor).execute(
                        this,
                    )

                    throw e
                } finally {
                    // The failure is still logged with its elapsed time, nanoTime at failure minus
                    // nanoTime at start, before the rethrow leaves.
                    if (loggable) {
                        val backend = queue.runner.backend
                        val message: String =
                            "failed a run in ${TaskLogging.formatDuration(System.nanoTime() - nanoTime)}"

                        TaskLogging.log(
                            task,
                            queue,
                            message,
                        )
                    }
                }
            }
            // A successful run logs its elapsed time the same way, then the loop fetches the next
            // task.
            if (loggable) {
                val backend = queue.runner.backend
                val message: String = "finished run in ${TaskLogging.formatDuration(System.nanoTime() - nanoTime)}"

                TaskLogging.log(
                    task,
                    queue,
                    message,
                )
            }
        }
    }
}
