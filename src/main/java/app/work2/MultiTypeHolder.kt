/*
 * Routes many unrelated callbacks and helpers through one object: the constructor that is used
 * sets kind and decides what first and second hold, and each method casts those two fields to the
 * types it needs before forwarding to them or working on them. Only o, f, b and onSuccess branch
 * on kind. Every other method assumes one fixed layout, so calling it on a holder built for a
 * different layout fails with a ClassCastException. The three fields are the only state, and
 * createTracks must fill the track outputs before consume can write to them.
 */
package app.work2

import adapters.ErrorAdapter
import adapters.SuccessAdapter
import admin.AdminErrorCallback
import admin.PostUpdateCallback
import adresults.AdFailure
import analytics.AnalyticsClient
import analytics.EventTask
import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.os.Bundle
import android.os.RemoteException
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.H0_2
import androidx.camera.core.impl.J0_2
import androidx.camera.core.impl.g_2
import androidx.camera.core.impl.y0_2
import androidx.camera.core.impl.z0_2
import androidx.work.impl.WorkDatabase_Impl
import attachments.AttachmentUtils
import camera2.CameraImpl
import camera2.CaptureSession
import clientconfig.ClientFlags
import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.internal.ads.Ae
import com.google.android.gms.internal.ads.CC
import com.google.android.gms.internal.ads.Cg
import com.google.android.gms.internal.ads.FC
import com.google.android.gms.internal.ads.Fj
import com.google.android.gms.internal.ads.G6_2
import com.google.android.gms.internal.ads.HC
import com.google.android.gms.internal.ads.Hh
import com.google.android.gms.internal.ads.IC
import com.google.android.gms.internal.ads.Jm
import com.google.android.gms.internal.ads.K1_2
import com.google.android.gms.internal.ads.K8_2
import com.google.android.gms.internal.ads.Kd
import com.google.android.gms.internal.ads.L5_2
import com.google.android.gms.internal.ads.Mq
import com.google.android.gms.internal.ads.P5_2
import com.google.android.gms.internal.ads.Qf
import com.google.android.gms.internal.ads.Sh
import com.google.android.gms.internal.ads.T3_2
import com.google.android.gms.internal.ads.To
import com.google.android.gms.internal.ads.Tt
import com.google.android.gms.internal.ads.UB
import com.google.android.gms.internal.ads.Uj
import com.google.android.gms.internal.ads.V8_2
import com.google.android.gms.internal.ads.Vr
import com.google.android.gms.internal.ads.Vu
import com.google.android.gms.internal.ads.Wo
import com.google.android.gms.internal.ads.Xo
import com.google.android.gms.internal.ads.Xu
import com.google.android.gms.internal.ads.Yu
import com.google.android.gms.internal.ads.bh
import com.google.android.gms.internal.ads.bp
import com.google.android.gms.internal.ads.ch
import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.cl
import com.google.android.gms.internal.ads.g2
import com.google.android.gms.internal.ads.gc_2
import com.google.android.gms.internal.ads.h2_2
import com.google.android.gms.internal.ads.ks
import com.google.android.gms.internal.ads.lr
import com.google.android.gms.internal.ads.ls
import com.google.android.gms.internal.ads.m2_2
import com.google.android.gms.internal.ads.nj
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.pg
import com.google.android.gms.internal.ads.tl
import com.google.android.gms.internal.ads.uo
import com.google.android.gms.internal.ads.vA
import com.google.android.gms.internal.ads.wA
import com.google.android.gms.internal.ads.x_2
import com.google.android.gms.internal.ads.y9_2
import com.google.android.gms.internal.ads.yb_2
import com.google.android.gms.internal.ads.zo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity
import completion.RestoreResult
import consumers.CallbackObserver
import defaults.DefaultFactory
import delegates.DelegatingHandler
import app.data.repository.ConfirmListener
import dynamic.ObjectWrapper
import errors.CompositeError
import flows.FlowSink
import flows.HotFlow
import flows.SubscribingSink
import functions.Consumer
import functions.HolderListener
import functions.SourceHolder
import futures.FutureCallback
import hooks.ErrorHookSingle
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import loading.LoadingState
import logging.Logger
import media.ShareContent
import media.ShareMedia
import mediation.MediationAdapter
import mediation.MediationCallback
import observers.SingleObserver
import org.json.JSONObject
import platform.AppCall
import platform.BundleUtils
import platform.CompletionListener
import platform.Mapper
import platform.ParameterProvider
import repository.PostRepository
import results.ResultFuture
import room.BoundQuery
import room.Database
import settings.SourceConfig
import sources.Source
import state.StateOwner
import state.StateRestorer
import statements.InsertAdapter
import statements.SharedStatement
import store.StoreBackend
import subscriptions.Subscription
import tasks.CancellableTask
import util.Checks
import util.DbQueries
import util.DialogParameters
import util.FatalErrors
import util.LegacyDialogParameters

/**
 * Shared holder whose behaviour depends on [kind]; [first] and [second] carry the values each kind needs.
 */
class MultiTypeHolder : ConfirmListener, g2, HotFlow, Mapper, SingleObserver, ParameterProvider, MediationCallback,
    yb_2, nt, G6_2, ch, Cg, Jm, FC, CompletionListener, FutureCallback {

    /**
     * Set exactly once by each constructor. It picks the branch taken in o, f, b and onSuccess,
     * and in the single-argument constructor it also picks the initial contents of first and
     * second.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped so that one class can serve every layout. Each reader casts it to the type its own
     * kind stored.
     */
    @JvmField
    var first: Any? = null

    /**
     * Untyped companion to first. Methods cast it without checking, so it must match the layout of
     * the method that is called.
     */
    @JvmField
    var second: Any? = null

    /**
     * With kind 8 both fields become empty lists. With 9 both stay null. With 23 they become the
     * two empty registry maps used by registerPrimitiveConstructor (first) and registerWrapper
     * (second). Any other value stores a DefaultFactory in first and a DelegatingHandler over that
     * same factory in second, so both fields share one factory.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }
            9 -> {
            }
            23 -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
            else -> {
                val factory = DefaultFactory(8)
                this.first = factory
                this.second = DelegatingHandler(factory, 7)
            }
        }
    }

    /**
     * Stores both values as given with no checks, so the caller must pass the types that the
     * chosen kind's methods will cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the three-argument form with the value order reversed. The Boolean is never read and
     * only selects this overload.
     */
    constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 19 layout, read by a(), zza_2() and zzc(): first is the ad view and second is the
     * container passed to its click listener.
     */
    constructor(adView: Sh, container: ViewGroup) {
        kind = 19
        first = adView
        second = container
    }

    /**
     * Kind 14 layout for createExtractor. The flag starts false and turns true once the extension
     * class cannot be found, after which every call returns null without trying again.
     */
    constructor(extensionLoader: com.google.android.gms.internal.ads.e_2) {
        kind = 14
        first = extensionLoader
        second = AtomicBoolean(false)
    }

    /**
     * Kind 15 layout with one output slot per caption format. createTracks fills the slots and
     * consume writes to them. An empty list gives an empty array, and then both methods do nothing
     * per track.
     */
    constructor(formats: List<*>) {
        kind = 15
        first = formats
        second = arrayOfNulls<x_2>(formats.size)
    }

    /**
     * Copies the registry's two maps, so later registrations on this holder leave the registry's
     * own maps unchanged. Constructors go in first and wrappers in second.
     */
    constructor(registry: Yu) {
        kind = 23
        first = HashMap<Any?, Any?>(registry.a)
        second = HashMap<Any?, Any?>(registry.b)
    }

    /**
     * Kind 0 layout: getTagsForWorkSpec reads the database from first.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = InsertAdapter(database, 7)
        SharedStatement(database, 18)
    }

    /**
     * Kind 28: wraps the source in a SourceHolder and registers a listener that points back at
     * that holder before storing it, so the holder is already attached when the config is stored
     * next to it.
     */
    constructor(source: Source, config: SourceConfig) {
        kind = 28
        val holder = SourceHolder()
        holder.source = source
        source.addListener(HolderListener(holder, 1))
        first = holder
        second = config
    }

    /**
     * Kind 12 layout. A LinkedHashMap keeps use cases in insertion order, so the getters below
     * return them in the order they were added. The camera id in first appears only in a debug
     * log.
     */
    constructor(cameraId: String) {
        kind = 12
        second = LinkedHashMap<String, H0_2>()
        first = cameraId
    }

    /**
     * Kind 7: the backend goes in first and a map in second, wrapped so that each single map call
     * is synchronized.
     */
    constructor(backend: StoreBackend) {
        kind = 7
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = backend
    }

    /**
     * Kind 2 layout for cancel(). A null future is rejected before anything is stored in second.
     * The task itself is not checked.
     */
    constructor(task: CancellableTask, future: ScheduledFuture<*>) {
        kind = 2
        first = task
        Checks.requireNonNull(future, "future")
        second = future
    }

    private fun swallowError(error: Throwable) {}

    /**
     * Creates one caption track per format slot: it generates an id, opens a track of type 3 on
     * output for that id, copies fields from the matching format in first into a new format, and
     * publishes that format on the track. first and second must have equal length, as the kind 15
     * constructor guarantees.
     */
    fun createTracks(output: com.google.android.gms.internal.ads.j_2, idSource: TrackIdSource) {
        val outputs = second as Array<x_2?>
        for (i in outputs.indices) {
            // A new id must be generated before trackId and formatId are read, and
            // checkInitialized runs before each of those reads.
            idSource.generateNewId()
            idSource.checkInitialized()
            val trackOutput = output.n(idSource.trackId, 3)
            val format = (first as List<*>)[i] as m2_2
            val mimeType = format.k
            // valid stays true only for the cea-608 or cea-708 mime types. Any other value,
            // including null, sets it false before the message and the flag go to nj.V.
            val isCea608 = "application/cea-608" == mimeType
            var valid = true
            if (!isCea608 && "application/cea-708" != mimeType) {
                valid = false
            }
            nj.V("Invalid closed caption mime type provided: " + mimeType, valid)
            val builder = K1_2()
            idSource.checkInitialized()
            // The published format takes only id, mime type and the copied fields, so every other
            // field of the source format is dropped.
            builder.a = idSource.formatId as String?
            builder.j = mimeType
            builder.d = format.d
            builder.c = format.c
            builder.B = format.C
            builder.l = format.m
            trackOutput.b(m2_2(builder))
            // The slot is overwritten, so calling createTracks again replaces the earlier outputs
            // that consume writes to.
            outputs[i] = trackOutput
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerWrapper(wrapper: Tt?) {
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val wrapper_input_primitive_class = wrapper.a()
        val wrappers = second as HashMap<Any?, Any?>
        if (wrappers.containsKey(wrapper_input_primitive_class)) {
            val existing_wrapper = wrappers[wrapper_input_primitive_class] as Tt
            if (existing_wrapper != wrapper || wrapper != existing_wrapper) {
                throw GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + wrapper_input_primitive_class.toString()
                )
            }
        } else {
            wrappers[wrapper_input_primitive_class] = wrapper
        }
    }

    /**
     * The loading indicator is shown before the request starts. The outcome of processing the post
     * is then split between PostUpdateCallback on success and AdminErrorCallback on error.
     */
    override fun onConfirm() {
        val viewModel = (first as ActivityAdminActivity).viewModel
        val post = second as PostModel
        (viewModel.getLoadingState() as LoadingState).show()
        val request = (viewModel.repositoryLazy.value as PostRepository).processPost(post.id)
        val onSuccess = PostUpdateCallback(viewModel, post, 0)
        val successAdapter = SuccessAdapter(onSuccess, 23)
        val onError = AdminErrorCallback(viewModel, 1)
        val errorAdapter = ErrorAdapter(onError, 26)
        val observer = CallbackObserver(1, successAdapter, errorAdapter)
        request.subscribe(observer)
        // The observer is added to the view model's disposables after subscribing, so it stays
        // tracked together with the view model's other subscriptions.
        viewModel.disposables.add(observer)
    }

    /**
     * Collects from the upstream flow in first through a SubscribingSink that pairs the downstream
     * collector with the block stored in second.
     */
    override suspend fun collect(collector: FlowSink): Nothing {
        (first as HotFlow).collect(SubscribingSink(collector, second as suspend FlowSink.() -> Unit))
    }

    /**
     * Enqueues an event on the client taken from the incoming event, with origin "am", the event
     * name from first and the parameter bundle from second, which may be null.
     */
    override fun d(kd: Kd) {
        val params = second as Bundle?
        val event = kd as K8_2
        val name = first as String?
        val client = event.c.d as AnalyticsClient
        client.enqueue(EventTask(client, "am", name, params, 1))
    }

    /**
     * Marks the task cancelled before cancelling the future. The false argument means a run
     * already in progress is not interrupted and can see the flag instead.
     */
    fun cancel() {
        (first as CancellableTask).cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Turns each media item into a bundle with its type and attachment URI. As a side effect it
     * appends the created attachment to the list in second, so the caller collects every
     * attachment keyed by the call id in first.
     */
    override fun apply(p0: Any?): Any {
        val media = p0 as ShareMedia
        val attachment = AttachmentUtils.createAttachment(first as UUID?, media)
        (second as ArrayList<Any?>).add(attachment)
        val bundle = Bundle()
        bundle.putString("type", media.getMediaType().name)
        bundle.putString("uri", attachment.attachmentUrl)
        val extension = AttachmentUtils.getExtension(attachment.originalUri)
        // The extension key is written only when an extension was found, so bundles for media
        // without one have only the type and uri entries.
        if (extension != null) {
            BundleUtils.putNonEmptyString("extension", extension, bundle)
        }
        return bundle
    }

    /**
     * Only kind 18 reacts to a failure: it reports through the adapter exactly as f does, but with
     * a null result in place of the string. Other kinds ignore the error.
     */
    override fun o(error: Throwable) {
        when (kind) {
            18 -> {
                val adapter = second as Ae
                val reporter = adapter.j
                val info = adapter.h
                val items = info.d
                val id = first as String?
                reporter.a(adapter.i.b(adapter.g, info, false, id, null, items))
            }
            else -> {
            }
        }
    }

    /**
     * Builds one info entry per visited track of the group, each with a flag saying whether the
     * track fits the pixel limit derived from the viewport size in parameters. When either
     * viewport dimension is Integer.MAX_VALUE there is no limit and every track counts as within
     * it.
     */
    override fun k(
            i: Int,
            group: pg,
            supports: IntArray,
    ): ls {
        val ordering: ks = IC.j
        val trackSupport = (second as IntArray)[i]
        val parameters = first as CC
        val maxWidth = parameters.a
        var maxPixels = Integer.MAX_VALUE
        if (maxWidth != Integer.MAX_VALUE) {
            val maxHeight = parameters.b
            if (maxHeight != Integer.MAX_VALUE) {
                var trackIndex = 0
                maxPixels = Integer.MAX_VALUE
                while (trackIndex <= 0) {
                    val format = group.c[trackIndex]
                    val width = format.p
                    if (width > 0) {
                        val height = format.q
                        if (height > 0) {
                            val viewportHeight: Int
                            val viewportWidth: Int
                            // swap the viewport when its orientation differs from the video's
                            if ((width > height) != (maxWidth > maxHeight)) {
                                viewportHeight = maxWidth
                                viewportWidth = maxHeight
                            } else {
                                viewportWidth = maxWidth
                                viewportHeight = maxHeight
                            }
                            val scaledWidth = width * viewportHeight
                            val scaledHeight = height * viewportWidth
                            val maxSize: Point
                            // Fits the video's aspect ratio inside the viewport using ceiling
                            // division. For the example, both products are 1382400, so this branch
                            // gives fittedHeight = (1382400 + 1919) / 1920 = 720 and maxSize =
                            // 1280x720.
                            if (scaledWidth >= scaledHeight) {
                                val sdkLevel = Mq.a
                                val fittedHeight = (scaledHeight + width - 1) / width
                                maxSize = Point(viewportWidth, fittedHeight)
                            } else {
                                val sdkLevel = Mq.a
                                val fittedWidth = (scaledWidth + height - 1) / height
                                maxSize = Point(fittedWidth, viewportHeight)
                            }
                            val formatWidth = format.p
                            val pixelCount = formatWidth * height
                            // A track qualifies when it is at least 98% of maxSize in both
                            // dimensions, and the smallest qualifying pixel count becomes the
                            // limit. In the example, 1920 >= 1254 and 1080 >= 705, so maxPixels
                            // becomes 2073600.
                            if (formatWidth >= (maxSize.x * 0.98f).toInt() && height >= (maxSize.y * 0.98f).toInt() && pixelCount < maxPixels) {
                                maxPixels = pixelCount
                            }
                        }
                    }
                    trackIndex++
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE
        }
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var count = 0
        while (true) {
            if (trackIndex > 0) {
                // Only the first count entries are filled, so the count is passed along with the
                // possibly larger array.
                return Vr.s(count, items)
            }
            val pixels = group.c[trackIndex].a()
            // A track is within the limit when there is no limit, or when its pixel count is known
            // (not -1) and at most maxPixels.
            val withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels
            val support = supports[trackIndex]
            val info = HC(i, group, trackIndex, parameters, support, withinMaxPixels)
            val newCount = count + 1
            val length = items.size
            // The array starts with room for 4 entries and grows to the capacity given by l_2.e
            // only when the next entry would not fit.
            if (length < newCount) {
                items = Arrays.copyOf(items, l_2.e(length, newCount))
            }
            items[count] = info
            trackIndex++
            count = newCount
        }
    }

    /**
     * Logs the URL from first together with the failure, then settles the future in second with
     * set(null) instead of an error, so the failure reaches waiters as a null result.
     */
    override fun q(failure: h2_2) {
        val details = failure.toString()
        y9_2.o("Failed to load URL: " + (first as String?) + "\n" + details)
        (second as ResultFuture).set(null)
    }

    /**
     * Logs the adapter's class name and the error fields, then notifies the listener in a fixed
     * order: the parcel, the code with the message, then the code alone. A RemoteException from
     * any of these calls is logged and the remaining calls are skipped.
     */
    override fun onMediationFailed(failure: AdFailure) {
        val code = failure.code
        val listener = first as V8_2
        try {
            val canonicalName = (second as MediationAdapter).javaClass.canonicalName
            val message = failure.message
            y9_2.j(
                    canonicalName + "failed to load mediation ad: ErrorCode = " + code +
                            ". ErrorMessage = " + message + ". ErrorDomain = " + failure.domain
            )
            listener.H2(failure.toParcel())
            listener.D0(code, message)
            listener.e(code)
        } catch (e: RemoteException) {
            y9_2.m("", e)
        }
    }

    @Throws(bh::class)
    override fun h(immersive: Boolean, context: Context, qf: Qf) {
        val adHolder = second as cl
        val request = first as tl
        val adapter = adHolder.b
        try {
            (adapter as zo).b(immersive)
            val version = (request.d as gc_2).e
            val flag: L5_2 = P5_2.v0
            // Example: a version of 5 against a threshold of 10 takes the B0 path, while a version
            // of 10 or more calls p0 with the context wrapped in an ObjectWrapper.
            if (version < (ClientFlags.INSTANCE.flags.a(flag) as Int)) {
                val wrapper = adapter as zo
                try {
                    wrapper.a.B0()
                } catch (e: Throwable) {
                    throw uo(e)
                }
            } else {
                val wrapper = adapter as zo
                try {
                    wrapper.a.p0(ObjectWrapper(context))
                } catch (e: Throwable) {
                    throw uo(e)
                }
            }
        } catch (e: uo) {
            y9_2.n("Cannot show interstitial.")
            // Any Throwable from either show call is wrapped in uo and then rethrown here as the
            // declared bh carrying the original cause.
            throw bh(e.cause)
        }
    }

    /**
     * For kind 18, reports the string result through the adapter, just as o reports a failure with
     * null. Any other kind sets the l flag on the incoming object and passes the string in first
     * to second's e.c.
     */
    override fun f(o: Any?) {
        when (kind) {
            18 -> {
                val result = o as String?
                val adapter = second as Ae
                val reporter = adapter.j
                val info = adapter.h
                val items = info.d
                val id = first as String?
                reporter.a(adapter.i.b(adapter.g, info, false, id, result, items))
            }
            else -> {
                (o as Fj).l = true
                (second as Uj).e.c(first as String?)
            }
        }
    }

    /**
     * Returns three results: null when the event is not a back-key release, so the caller can
     * handle it elsewhere; true after calling the listener with first as the clicked view; and
     * false when no listener is stored. Checking for ACTION_UP keeps the key press and release
     * from firing twice.
     */
    fun handleBackKey(event: KeyEvent?): Boolean? {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val listener = second as View.OnClickListener?
            if (listener != null) {
                listener.onClick(first as ViewGroup?)
                return true
            }
            return false
        }
        return null
    }

    /**
     * Kind 22 passes the source's fields and the stored error to the listener. Other kinds forward
     * first together with the state held in second.
     */
    override fun b(o: Any?) {
        when (kind) {
            22 -> {
                val listener = o as bp
                val source = first as Wo
                listener.a(source.c as Xo?, source.d, second as Throwable?)
            }
            else -> {
                val state = second as UB?
                (o as wA).o(first as vA?, state)
            }
        }
    }

    /**
     * Delegates to the ad view stored in first, as the kind 19 constructor sets up.
     */
    override fun a(): JSONObject? {
        return (first as Sh).C()
    }

    /**
     * Both parameter builders use the call id of the AppCall in first and the share content in
     * second. They differ only in the builder they call.
     */
    override fun getParameters(): Bundle? {
        return DialogParameters.create((first as AppCall).getCallId(), second as ShareContent?)
    }

    override fun getLegacyParameters(): Bundle? {
        return LegacyDialogParameters.create((first as AppCall).getCallId(), second as ShareContent?)
    }

    override fun onSubscribe(subscription: Subscription) {
        (first as SingleObserver).onSubscribe(subscription)
    }

    /**
     * Runs the error hook before notifying downstream. A fatal hook error is rethrown, and any
     * other hook error is combined with the original, so downstream gets a single onError carrying
     * both.
     */
    override fun onError(e: Throwable) {
        var error = e
        try {
            ((second as ErrorHookSingle).onErrorAction as Consumer).accept(e)
        } catch (hookError: Throwable) {
            FatalErrors.rethrowIfFatal(hookError)
            error = CompositeError(e, hookError)
        }
        (first as SingleObserver).onError(error)
    }

    /**
     * Kind 11 just forwards the value. Otherwise the finished session is removed from the camera's
     * releasing set, and the camera device is closed only when the state allows it and no other
     * session is still releasing.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            11 -> (first as SingleObserver).onSuccess(o)
            else -> {
                val camera = second as CameraImpl
                camera.releasingSessions.remove(first as CaptureSession?)
                // compared by the ordinal of the camera's internal state
                val ordinal = camera.state.ordinal
                // Ordinals 1 and 4 go straight to the close check. Ordinal 5, or ordinal 6 with a
                // nonzero error code, logs the reopen note first. Every other state returns early,
                // including 6 with error code 0.
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal != 5 && (ordinal != 6 || camera.errorCode == 0)) {
                        return
                    }
                    camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                if (camera.releasingSessions.isEmpty()) {
                    if (camera.cameraDevice != null) {
                        camera.debugLog("closing camera", null)
                        camera.cameraDevice!!.close()
                        camera.cameraDevice = null
                    }
                }
            }
        }
    }

    /**
     * Forwards the motion event to the touch listener in first with a null view.
     */
    override fun p(event: MotionEvent) {
        (first as View.OnTouchListener).onTouch(null, event)
    }

    /**
     * The flag in second is both the lock and the memo of a failed class lookup. Once a lookup
     * throws ClassNotFoundException, every later call returns null without trying again, and any
     * other lookup error is rethrown wrapped.
     */
    fun createExtractor(vararg args: Any?): com.google.android.gms.internal.ads.h? {
        val loadFailed = second as AtomicBoolean
        val constructor = synchronized(loadFailed) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as com.google.android.gms.internal.ads.e_2).zza()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        // The instance is created outside the lock, so concurrent callers only wait for the lookup
        // and not for each other's construction.
        try {
            return constructor.newInstance(*args) as com.google.android.gms.internal.ads.h
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    override fun restoreState(bundle: Bundle?, result: RestoreResult?) {
        (second as StateRestorer).restore(first as StateOwner, bundle, result)
    }

    override fun ignoreError(error: Throwable) {}

    /**
     * Returns the distinct tags stored for one work spec id. A null id is bound as NULL, and
     * because comparing with = NULL never matches in SQL, the result is an empty list.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val database: Database = first as WorkDatabase_Impl
        // The check runs before the query so that a blocking read is refused inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DbQueries.query(database, query)
        try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL tag column becomes a null entry instead of being skipped.
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return tags
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Collects the a value of each entry whose e flag is set, in insertion order, and logs the
     * matching names with the camera id from first.
     */
    fun getActiveUseCases(): y0_2 {
        val builder = y0_2()
        val names = ArrayList<String?>()
        for ((name, info) in second as LinkedHashMap<String?, H0_2>) {
            if (info.e) {
                builder.a(info.a)
                names.add(name)
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: $names for camera: " + (first as String?))
        return builder
    }

    /**
     * Uses the same e filter as getActiveUseCases but returns the a values in a read-only view
     * over a fresh list, so callers cannot change the map through the result.
     */
    fun getEnabledUseCases(): Collection<Any?> {
        val configs = ArrayList<Any?>()
        for ((_, info) in second as LinkedHashMap<String?, H0_2>) {
            if (info.e) {
                configs.add(info.a)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    /**
     * Same filter and read-only view, but returns each entry's b value instead.
     */
    fun getEnabledUseCaseIds(): Collection<Any?> {
        val configs = ArrayList<Any?>()
        for ((_, info) in second as LinkedHashMap<String?, H0_2>) {
            if (info.e) {
                configs.add(info.b)
            }
        }
        return Collections.unmodifiableCollection(configs)
    }

    /**
     * An unknown name returns false before the !! lookup, which would otherwise throw.
     */
    fun isUseCaseAttached(name: String?): Boolean {
        val attachInfos = second as LinkedHashMap<String?, H0_2>
        if (!attachInfos.containsKey(name)) {
            return false
        }
        return attachInfos[name]!!.e
    }

    /**
     * Replaces the configuration of an already known use case and keeps its e and f flags, so an
     * update does not change its state. An unknown name is ignored rather than added, and
     * replacing an existing key keeps its position in the LinkedHashMap.
     */
    fun updateUseCase(
            name: String?,
            sessionConfig: z0_2?,
            useCaseConfig: J0_2?,
            streamSpec: g_2?,
            captureTypes: List<*>?
    ) {
        val attachInfos = second as LinkedHashMap<String?, H0_2>
        if (!attachInfos.containsKey(name)) {
            return
        }
        val info = H0_2(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = attachInfos[name]!!
        info.e = previous.e
        info.f = previous.f
        attachInfos[name] = info
    }

    fun consume(presentationTimeUs: Long, data: To) {
        // Fewer than 9 bytes cannot hold the header read below, so such payloads are dropped.
        if (data.h() < 9) {
            return
        }
        val startCode = data.j()
        val identifier = data.j()
        val typeCode = data.o()
        // user data start code 0x1B2, identifier "GA94", type code 3
        if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
            // Only a matching header is passed on, with the track outputs that createTracks stored
            // in second.
            cj.h(presentationTimeUs, data, second as Array<x_2?>)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(primitiveConstructor: Vu) {
        val index = Xu(primitiveConstructor.a, lr::class.java)
        val constructors = first as HashMap<Any?, Any?>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as Vu
            if (existing != primitiveConstructor || primitiveConstructor != existing) {
                throw GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + index.toString()
                )
            }
        } else {
            constructors[index] = primitiveConstructor
        }
    }

    override fun zza_2(): JSONObject? {
        return (first as Sh).G()
    }

    override fun zzc() {
        // Looks up each key of Hh.r in order in the ad view's asset map and clicks the ad view's
        // listener with the container from second at the first non-null asset. With 3 keys and an
        // asset only at index 1, the click follows the second lookup. With no asset, or no map,
        // nothing happens.
        val keys: ls = Hh.r
        val adView = first as T3_2
        val assets = (adView as Sh).E()
        if (assets != null) {
            val size = keys.f
            var index = 0
            var asset: Any?
            do {
                if (index >= size) {
                    return
                }
                asset = assets.get(keys.get(index) as String?)
                index++
            } while (asset == null)
            (adView as View.OnClickListener).onClick(second as ViewGroup?)
        }
    }

}
