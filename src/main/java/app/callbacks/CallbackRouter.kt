/*
 * Routes callbacks from several unrelated subsystems through one class: each interface method
 * casts the constructor's payload and extra to the types that method expects and, where one method
 * serves several callers, the kind number picks the branch. The covered paths are remote-config
 * fetch bookkeeping and realtime connection retries, camera initialisation, surface and capture
 * steps, game item purchases and ticket redemption, billing consumption, in-app message display,
 * library version entries and home slider taps. Nothing is shared between instances beyond the
 * objects passed in, so a wrong cast for a kind fails at call time with a ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.home.HomeFragment
import app.home.SlideContent
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.jalbevan.giaibai.view.scan.ScanActivity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.b0_2
import androidx.camera.lifecycle.ProcessCameraProvider
import app.base.BaseActivity
import com.android.billingclient.api.BillingResult
import app.profile.edit.CallbackAdapter
import camera.CameraRuntime
import camera.InitTask
import camera.SafeImageReader
import camera.SurfaceProviderRequest
import camera.TransformUpdate
import camera.TransformUpdateListener
import camerainit.InitCallback
import capture.CaptureNode
import capture.CompleterConsumer
import app.callbacks3.ScannerCallback
import app.callbacks3.TaskCallback
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.PurchaseModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import androidx.concurrent.futures.CallbackToFutureAdapter
import configerrors.ConfigErrorCode
import configerrors.ConfigServerException
import configerrors.ThrottledException
import dependencies.DependencyContainer
import dispatchers.CallbackDispatcher
import app.report.ForwardingCallback
import app.support.ObservableFactory
import futures.AsyncTransform
import futures.FutureChainWrapper
import futures.FutureUtils
import futures.ImmediateResult
import futures.ListenerRunnable
import app.callbacks2.DispatchLambda
import app.callbacks2.GameViewModel
import holders.SessionHolder
import app.redeem.HomeViewModel
import imagereaders.ForwardingImageReader
import libinfo.LibraryVersionEntry
import libversions.ContextExtractor
import listenable.TaskResult
import logging.CameraLog
import messagecallbacks.DisplayCallbacks
import messagedisplay.MessageDisplayer
import messagelog.MessageLog
import messagemodel.DisplayedMessage
import app.observers.CallbackObserver
import pipeline.CaptureCoordinator
import pipeline.CaptureRequestHandler
import processing.Checks
import processing.OutputFormat
import registration.ComponentCreator
import registration.RegisteredComponent
import remoteconfig.ConfigCache
import remoteconfig.ConfigSnapshot
import remoteconfig.FetchHandler
import remoteconfig.FetchMetadata
import remoteconfig.RealtimeConnection
import app.repository.PaymentRepository
import app.repository.SolverRepository
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import sessions.Session
import app.rx.functions.ShopFragment
import shop.ShopLambda
import threads.ThreadExecutors
import app.ui.DialogHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation: [kind] selects which body runs,
 * [payload] and [extra] carry the captured values.
 */
class CallbackRouter(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Consumer<Any>, CallbackToFutureAdapter.Resolver<Any?>, a0_2, TransformUpdateListener, ComponentCreator,
    SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, AsyncTransform,
    p_2.a_2<com.applovin.exoplayer2.a.b_2>, p_2.b_2<com.applovin.exoplayer2.a.b_2>,
    FirebaseInAppMessagingDisplay, Action, BaseSliderView.OnSliderClickListener, com.android.billingclient.api.ConsumeResponseListener {

    /**
     * Records the outcome of a config fetch in the handler's metadata and hands back the same task
     * so it can stay in a continuation chain. Success writes the status and the fetch time of the
     * captured Date; a failure with no exception leaves the metadata untouched.
     */
    private fun updateFetchMetadata(task: Task<*>): Any {
        val handler = payload as FetchHandler
        val fetchTime = extra as Date
        if (task.isSuccessful) {
            val metadata = handler.metadata
            // The preference edit runs under the metadata lock so status and time are written
            // together against other writers that take the same lock.
            synchronized(metadata.lock) {
                metadata.preferences.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                // Throttling is counted separately from other failures, so a ThrottledException
                // does not go through recordFailure.
                if (exception is ThrottledException) {
                    handler.metadata.recordThrottled()
                } else {
                    handler.metadata.recordFailure()
                }
            }
        }
        return task
    }

    /**
     * Chooses the pipeline output format from the new transform info and reconfigures the capture
     * pipeline only when that choice differs from the current one.
     */
    override fun onTransformUpdate(info: TransformUpdate) {
        val node = payload as CaptureNode
        var format = OutputFormat.DEFAULT
        // YUV needs both a camera that reports a transform and an update that says it is
        // transformed; either one false keeps DEFAULT.
        if ((extra as SurfaceProviderRequest).camera.hasTransform() && info.isTransformed) {
            format = OutputFormat.YUV
        }
        val pipeline = node.pipeline
        // Both checks run before the format is touched, so a pipeline without a label state or
        // output fails here instead of being half reconfigured.
        Checks.verifyState(true, pipeline.label)
        Checks.verifyNotNull(pipeline.output)
        // Skipping an unchanged format avoids re-applying the same config on every transform
        // update.
        if (pipeline.outputFormat != format) {
            pipeline.outputFormat = format
            pipeline.applyConfig(pipeline.config)
        }
    }

    /**
     * Runs when an Rx stream emits; the emitted value is ignored and only the captured payload and
     * extra are used. Kind 1 completes a game item purchase, any other kind completes a ticket
     * redemption.
     */
    override fun accept(value: Any) {
        val second = extra
        val first = payload
        when (kind) {
            1 -> {
                val item = first as GameItemModel
                val gameViewModel = second as GameViewModel
                // The purchased item is marked with a quantity of one before the adapter row is
                // refreshed, so the list shows it as owned.
                item.quanity = 1
                val activity = gameViewModel.view
                val message = activity.getString(2131951750)
                DialogHelper.showMessage(activity, message)
                activity.gameItemAdapter.updateItem(item)
                val prefs = activity.viewModel.gamePrefs
                // The profile id may be null when no user is loaded; it is passed on unchanged to
                // purchaseItem.
                val user = activity.viewModel.userLiveData.value as UserModel?
                prefs.purchaseItem(user?.profileId, item.id)
                val currentUser = gameViewModel.userStore.user
                // Diamonds are deducted locally only when a stored user exists. For example 500
                // diamonds and an item price of 120 saves 380 and posts a user-changed event.
                if (currentUser != null) {
                    currentUser.diamond = currentUser.diamond - item.price
                    gameViewModel.userStore.saveUser(currentUser)
                    BaseApplication.userChanged.postEvent(true)
                }
                // The progress indicator is dismissed even when no stored user was found.
                gameViewModel.view.dismissProgress()
            }
            else -> {
                val home = first as HomeViewModel
                val redeem = second as RedeemableTicketModel
                // The ticket is redeemed in the view model's ticket store before the view
                // refreshes, so the refresh sees the new state.
                home.tickets.redeem(redeem)
                home.view.refresh()
            }
        }
    }

    /**
     * Reads JPEG quality and rotation from the first capture config and asks the capture node to
     * take a picture with them, or returns a failed result when no capture handle exists.
     */
    override fun apply(input: Any?): TaskResult {
        val handler = payload as CaptureRequestHandler
        val configs = extra as ArrayList<*>
        val qualityOptions = (configs[0] as M_2).b
        val qualityOption = M_2.j
        // 100 is the quality used when the option lookup throws IllegalArgumentException because
        // the option is absent.
        var quality: Any? = 100
        try {
            quality = qualityOptions.o(qualityOption)
        } catch (e: IllegalArgumentException) {
            // keeps the default when the option is missing
        }
        // A lookup that returns null rather than throwing makes requireNonNull throw here.
        val jpegQuality: Int = Objects.requireNonNull<Int>(quality as Int?)
        val rotationOptions = (configs[0] as M_2).b
        val rotationOption = M_2.i
        // 0 is the rotation kept when the rotation option is absent.
        var rotationValue: Any? = 0
        try {
            rotationValue = rotationOptions.o(rotationOption)
        } catch (e: IllegalArgumentException) {
            // keeps the default when the option is missing
        }
        val rotation: Int = Objects.requireNonNull<Int>(rotationValue as Int?)
        // The handle is reached through the handler's callback and its target; the casts assume
        // that exact wiring.
        val captureHandle = ((handler.callback as ForwardingCallback).target as CaptureCoordinator).captureHandle
        val result: TaskResult
        if (captureHandle != null) {
            val node = captureHandle.node as CaptureNode
            // The picture future is wrapped as non-cancellable, so cancelling the returned result
            // does not cancel the capture itself.
            result = FutureUtils.nonCancellable(node.takePicture(jpegQuality, rotation))
        } else {
            val error = Exception("Failed to take picture: pipeline is not ready.")
            // The error result is built immediately, so callers get a completed failure instead of
            // a pending future.
            result = ImmediateResult(error, 1)
        }
        return result
    }

    /**
     * Ignores the reader it receives and passes the captured reader to the captured listener
     * instead; kind 3 holds a SafeImageReader, other kinds a ForwardingImageReader.
     */
    override fun b(imageReader: b0_2) {
        when (kind) {
            3 -> {
                val reader = payload as SafeImageReader
                (extra as a0_2).b(reader)
            }
            else -> {
                val reader = payload as ForwardingImageReader
                (extra as a0_2).b(reader)
            }
        }
    }

    /**
     * Only a response code of 0, the billing library's OK code, saves the purchase; any other
     * result does nothing here.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        val fragment = payload as ShopFragment
        if (billingResult.responseCode == 0) {
            val viewModel = fragment.viewModel
            val purchase = extra as Purchase
            // The consumed purchase is converted to a PurchaseModel and saved through the payment
            // repository; the returned stream does nothing until subscribed below.
            val request = (viewModel.paymentRepository.value as PaymentRepository)
                .savePurchase(PurchaseModel.fromPurchase(purchase))
            val onSaved = DispatchLambda(7, viewModel, purchase)
            val onSuccess = ScannerCallback(onSaved, 8)
            val onErrorLambda = ShopLambda(viewModel, 1)
            val onError = ForwardingCallback(onErrorLambda, 13)
            // One observer carries both the success path, which runs the dispatch lambda with the
            // view model and purchase, and the error path, which runs the shop lambda.
            val observer = CallbackObserver(1, onSuccess, onError)
            request.subscribe(observer)
            // Adding the observer to the view model's disposables lets the subscription be
            // disposed together with the view model.
            viewModel.disposables.add(observer)
        }
    }

    /**
     * Shows at most one in-app message at a time: a new message and its callbacks are stored and
     * shown on the captured activity only when none is active.
     */
    override fun displayMessage(message: DisplayedMessage, callbacks: DisplayCallbacks) {
        val displayer = payload as MessageDisplayer
        if (displayer.currentMessage == null) {
            displayer.currentMessage = message
            displayer.currentCallbacks = callbacks
            displayer.showActiveMessage(extra as Activity)
        } else {
            // A message arriving while another is shown is logged and dropped, not queued.
            MessageLog.debug("Active FIAM exists. Skipping trigger")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // Each branch starts async work that later completes the given completer and returns a
        // string that labels the future for debugging.
        return when (kind) {
            2 -> {
                val runtime = payload as CameraRuntime
                // The start time is taken before scheduling so InitTask receives the moment
                // initialisation was requested.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = extra as Context
                val executor = runtime.executor
                executor.execute(InitTask(runtime, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }
            4 -> {
                val request = payload as SurfaceProviderRequest
                (extra as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            15 -> {
                val surfaceView = payload as TextureViewSurface
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.")
                val request = surfaceView.surfaceRequest
                val mainExecutor = ThreadExecutors.main()
                // The consumer completes the completer with the result of providing the surface,
                // delivered on the main executor.
                val onResult = CompleterConsumer(completer, 2)
                val surface = extra as Surface
                request.provideSurface(surface, mainExecutor, onResult)
                "provideSurface[request=" + surfaceView.surfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val provider = payload as ProcessCameraProvider
                val runtime = extra as CameraRuntime
                // Holding the provider's lock keeps the init chain setup from interleaving with
                // other code that locks the same object.
                synchronized(provider.a) {
                    // The chain starts from an already completed null result, so the transform
                    // runs as soon as it is attached.
                    val chain = FutureChainWrapper.from(ImmediateResult.NULL_RESULT)
                    val initStep = CallbackDispatcher(runtime, 21)
                    val transform = CallbackAdapter(initStep, 26)
                    val mainExecutor = ThreadExecutors.main()
                    val initFuture = FutureUtils.transformAsync(chain, transform, mainExecutor)
                    val onInitialized = InitCallback(25, completer, runtime)
                    val listenerExecutor = ThreadExecutors.main()
                    // The listener forwards the init future's outcome to InitCallback, which holds
                    // the completer and runtime.
                    initFuture.addListener(ListenerRunnable(0, initFuture, onInitialized), listenerExecutor)
                }
                "ProcessCameraProvider-initializeCameraX"
            }
        }
    }

    /**
     * Kinds 18 to 23 and the fallback each pass the captured payload and a differently typed
     * extra, together with the listener, to a matching static method.
     */
    override fun invoke(listener: com.applovin.exoplayer2.a.b_2) {
        when (kind) {
            18 -> com.applovin.exoplayer2.a.a_2.g(payload as com.applovin.exoplayer2.a.b_2.a_2, extra as ak, listener)
            19 -> com.applovin.exoplayer2.a.a_2.L(
                payload as com.applovin.exoplayer2.a.b_2.a_2,
                extra as com.applovin.exoplayer2.m.o_2, listener
            )
            20 -> com.applovin.exoplayer2.a.a_2.W(payload as com.applovin.exoplayer2.a.b_2.a_2, extra as am, listener)
            21 -> com.applovin.exoplayer2.a.a_2.V(
                payload as com.applovin.exoplayer2.a.b_2.a_2,
                extra as com.applovin.exoplayer2.h.m_2, listener
            )
            22 -> com.applovin.exoplayer2.a.a_2.S(
                payload as com.applovin.exoplayer2.a.b_2.a_2,
                extra as com.applovin.exoplayer2.g.a_2, listener
            )
            23 -> com.applovin.exoplayer2.a.a_2.B(payload as com.applovin.exoplayer2.a.b_2.a_2, extra as ac_2, listener)
            else -> com.applovin.exoplayer2.a.a_2.u(payload as com.applovin.exoplayer2.a.b_2.a_2, extra as an.a_2, listener)
        }
    }

    override fun run() {
        when (kind) {
            else -> (payload as SessionHolder).session = extra as Session
        }
    }

    /**
     * Replaces the cache's task with a completed task holding the snapshot and returns another
     * completed task with the same snapshot; the incoming result is ignored.
     */
    override fun then(result: Any?): Task<Any?> {
        val cache = payload as ConfigCache
        val snapshot = extra as ConfigSnapshot
        // The cached task is swapped under the cache's own lock so readers that lock the cache see
        // either the old or the new task.
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(snapshot)
        }
        return Tasks.forResult<Any?>(snapshot)
    }

    /**
     * Kind 7 builds a LibraryVersionEntry named by the payload whose value comes from the context;
     * other kinds run the registered component's creator inside a trace section named by the
     * payload.
     */
    override fun create(container: DependencyContainer): Any? {
        when (kind) {
            7 -> {
                val context = container.get(Context::class.java) as Context
                val version: String
                // The extractor's own kind picks which context fact becomes the value; each branch
                // yields an empty string when the fact is unavailable.
                when ((extra as ContextExtractor).kind) {
                    15 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        version = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    16 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        // minSdkVersion is only read from API 24 on, the level where
                        // ApplicationInfo exposes it; below that the value is empty.
                        version = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24)
                            applicationInfo.minSdkVersion.toString() else ""
                    }
                    17 -> {
                        val sdk = Build.VERSION.SDK_INT
                        // Checks run in a fixed order and the first match wins, so a device
                        // reporting both television and watch features yields "tv"; automotive
                        // needs API 23 and embedded needs API 26.
                        version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (sdk >= 23 && context.packageManager
                                .hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdk >= 26 && context.packageManager
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // A null installer, for example a sideloaded install, gives an empty
                        // value; otherwise the name is passed through safeValue first.
                        version = if (installerPackageName != null) FirebaseCommonRegistrar.safeValue(installerPackageName) else ""
                    }
                }
                return LibraryVersionEntry(payload as String, version)
            }
            else -> {
                val sectionName = payload as String
                val registered = extra as RegisteredComponent
                try {
                    Trace.beginSection(sectionName)
                    return registered.creator.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun invoke(listener: com.applovin.exoplayer2.a.b_2, flags: com.applovin.exoplayer2.l.m_2) {
        // Forwards the listener and flags with the captured payload and extra to the static q
        // method.
        com.applovin.exoplayer2.a.a_2.q(payload as com.applovin.exoplayer2.a.a_2, extra as an, listener, flags)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // Kind 10 updates fetch metadata and passes the task through; kind 11 fetches from the
        // backend with 0L and the captured headers; other kinds handle one realtime connection
        // attempt.
        when (kind) {
            10 -> {
                updateFetchMetadata(task)
                return task
            }
            11 -> {
                val headers = extra as HashMap<String, String>
                return (payload as FetchHandler).fetchFromBackend(task, 0L, headers)
            }
            else -> {
                val realtime = payload as RealtimeConnection
                val connectionTask = extra as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is turned into an IOException so it is caught below
                    // with responseCode still null, which counts as retryable.
                    if (!connectionTask.isSuccessful) {
                        val exception = connectionTask.exception
                        throw IOException(exception)
                    }
                    // The in-progress flag is set only after a successful connection task and is
                    // cleared in the finally on every path.
                    realtime.setInProgress(true)
                    connection = connectionTask.result as HttpURLConnection
                    val code = connection.responseCode
                    responseCode = code
                    // Only status 200 moves the connection into the listening state, clears the
                    // backoff and starts listening; listen() returns before the finally decides
                    // what happens next.
                    if (code == 200) {
                        synchronized(realtime) {
                            realtime.state = 8
                        }
                        realtime.metadataClient.setBackoff(0, FetchMetadata.NO_BACKOFF)
                        realtime.startListener(connection).listen()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // Runs with a null connection when the task failed, as well as after listening
                    // ends.
                    RealtimeConnection.closeConnection(connection)
                    realtime.setInProgress(false)
                    val code = responseCode
                    // No status, such as an IOException before a response, always counts as
                    // retryable and advances the backoff from the current time.
                    val retryable = code == null || RealtimeConnection.isRetryableStatus(code)
                    if (retryable) {
                        val currentTimeMillis = System.currentTimeMillis()
                        realtime.updateBackoff(Date(currentTimeMillis))
                    }
                    // Example: a non-retryable 403 reads the server's error stream for the
                    // message, while a non-retryable 500 uses the formatted text with the code;
                    // both report a failure instead of reconnecting. A status of 200 or any
                    // retryable status schedules a reconnect.
                    if (!retryable && code != 200) {
                        // code is non-null here because a null code would have made retryable
                        // true.
                        val status: Int = code!!
                        val defaultMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        val message = if (status == 403) {
                            // connection is set whenever a status code exists, since the code is
                            // read from it.
                            RealtimeConnection.parseErrorMessage(connection!!.errorStream)
                        } else {
                            defaultMessage
                        }
                        val errorCode = ConfigErrorCode.UNKNOWN
                        realtime.onConnectionFailed(ConfigServerException(status, message, 0))
                    } else {
                        realtime.scheduleReconnect()
                    }
                }
                // The returned task always succeeds with null; outcomes are reported through the
                // realtime object, not through this task.
                return Tasks.forResult(null)
            }
        }
    }

    /** Kind 27, a tap on a home slide: [payload] is the HomeFragment, [extra] the SlideContent. */
    override fun onSliderClick(slider: BaseSliderView?) {
        // A fragment that is no longer attached has no activity, so the tap is ignored.
        val activity = (payload as HomeFragment).activity ?: return
        when (extra as SlideContent) {
            // Opens the address held in a string resource with any app that handles ACTION_VIEW.
            SlideContent.WEB_SITE -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(2131952072))))
            // Starts the scan screen from the host activity with the given intent flags set.
            SlideContent.SCAN -> activity.startActivity(Intent(activity, ScanActivity::class.java).setFlags(131072))
            // Like the web site slide, but with a different string resource as the address.
            SlideContent.FAN_PAGE -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(2131952063))))
        }
    }
}
