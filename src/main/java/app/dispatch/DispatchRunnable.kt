/*
 * Packs many unrelated one-shot jobs into one Runnable. The constructor stores an integer kind and
 * two untyped objects, and run() casts payload and extra to whatever types that kind expects
 * before acting on them. The camera capture kinds 5 to 8 check that they are on the main thread
 * and that the request is not aborted. They then post delivery work to the callback holder's
 * executor, sometimes as new DispatchRunnable instances of kinds 10 and 11, so user callbacks run
 * on the executor the holder carries. A kind paired with objects of the wrong type fails with
 * ClassCastException, and any kind outside 0 to 28 falls through to the scan search branch.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.Surface

import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.a0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.utils.Threads

import api.OutBookApi
import com.google.common.util.concurrent.ListenableFuture
import app.rx.functions.ShopFragment
import androidx.core.util.Consumer
import camera.CameraEvent
import camera.CaptureException
import camera.ImageFrame
import camera.OutputEvent
import camera.SavedOutput
import camera.SurfaceRequestHandle
import camera.SurfaceSupplier

import com.android.billingclient.api.SkuDetails
import com.google.firebase.perf.metrics.AppStartTrace
import com.jalbevan.giaibai.model.NotificationUserModel
import com.jalbevan.giaibai.model.OutBookInAppRequest
import com.jalbevan.giaibai.view.scan.ScanActivity

import dualeffects.DualFrameProcessor
import dualeffects.DualSurfaceReleaseHandler
import effects.FrameProcessor
import effects.LambdaWrapper
import effects.OutputSurface
import effects.PendingSnapshot
import effects.SurfaceReleaseHandler
import futures.CancellableFuture
import futures.ResultCompleter
import gl.GlChecks
import holders.FutureHolder
import imagecapture.CaptureBuilder
import listeners.SurfaceReleaseListener
import metrics.MetricCollector
import metrics.MetricSample
import app.notification.NotificationViewHolder
import observers.ObserverState
import tabs.TabAdapter
import pairs.KeyedTarget
import perfmetrics.ProcessState
import perfmetrics.TraceMetric
import perfmetrics.TraceMetricBuilder
import pipeline.BitmapDeliveryTask
import pipeline.CallbackHolder
import pipeline.CaptureRequest
import pipeline.CaptureTracker
import pipeline.RequestQueue
import prefs.PerfPreferenceCache
import preview.PreviewBuilder
import receivers.ListReceiver
import reportqueue.ReportQueue
import app.scan.result2.ScanEmpty
import search.LoadingState
import app.scan.result2.QuestionCallback
import app.scan.result2.ScanResultFragment
import settings.SettingsStore
import app.ui.base.CenterSnapHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import tasks.ImageDeliveryTask
import tasks.SurfaceTask
import text.CharMap
import transport.SendPriority
import transportruntime.UploadRuntime
import v4.Checks
import wrappers.ConsumerWrapper

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the given [payload] and [extra] objects.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val extra: Any?) : Runnable {
    /**
     * Returns nothing. Only kinds 1 and 27 catch exceptions, so any other failure propagates to
     * whichever thread runs this Runnable.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                // Kind 0 applies the factory's priority and, if one is set, its StrictMode policy
                // to the current thread before running the wrapped Runnable, so that task runs
                // under them. Both settings stay on the thread afterwards.
                val factory = payload as PriorityThreadFactory
                Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    // When the policy is null, the thread keeps whatever policy it already had.
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (extra as Runnable).run()
            }
            1 -> {
                val callable = payload as Callable<*>
                // Kind 1 completes the held future with the callable's result. An Exception thrown
                // by call() is stored on the future instead of propagating, but Errors and other
                // non-Exception Throwables are not caught.
                val future = (extra as FutureHolder).future as ResultFuture<Any?>
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            2 -> {
                // Kinds 2 and 3 only forward the payload object unchanged to extra.
                val state = payload as ObserverState
                (extra as a0_2).b(state)
            }
            3 -> {
                val event = payload as CameraEvent
                (extra as a0_2).b(event)
            }
            4 -> {
                val supplier = payload as SurfaceSupplier
                // Kind 4 hands the surface request straight to the supplier.
                supplier.onSurfaceRequested(extra as SurfaceRequestHandle)
            }
            5 -> {
                // Kind 5 delivers a captured image. If the request was aborted, the image is
                // closed here because nobody else receives it. Otherwise ownership of the image
                // passes to ImageDeliveryTask.
                val request = (payload as CaptureTracker).request
                Threads.checkMainThread()
                val aborted = request.aborted
                val image = extra as ImageFrame
                if (aborted) {
                    image.close()
                } else {
                    // Fails with the quoted message unless the capture-state completion future is
                    // already done. This enforces that onImageCaptured ran before the final
                    // result.
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureState.completion.isDone)
                    request.markComplete()
                    val holder = request.callbackHolder
                    val task = ImageDeliveryTask(holder, image)
                    holder.executor.execute(task)
                }
            }
            6 -> {
                val request = (payload as CaptureTracker).request
                Threads.checkMainThread()
                if (!request.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureState.completion.isDone)
                    request.markComplete()
                    val holder = request.callbackHolder
                    val output = extra as SavedOutput
                    // Reuses kind 11 so that onImageSaved is called on the holder's executor
                    // rather than on the main thread.
                    val task = DispatchRunnable(11, holder, output)
                    holder.executor.execute(task)
                }
            }
            7 -> {
                val request = (payload as CaptureTracker).request
                Threads.checkMainThread()
                if (!request.aborted) {
                    val holder = request.callbackHolder
                    // Unlike kinds 5, 6 and 8, kind 7 makes no state check and does not call
                    // markComplete. A bitmap delivery therefore leaves the request's completion
                    // untouched.
                    val bitmap = extra as Bitmap
                    val task = BitmapDeliveryTask(holder, bitmap)
                    holder.executor.execute(task)
                }
            }
            8 -> {
                val request = (payload as CaptureTracker).request
                Threads.checkMainThread()
                if (!request.aborted) {
                    Checks.checkState("onImageCaptured() must be called before onFinalResult()", request.captureState.completion.isDone)
                    request.markComplete()
                    val error = extra as CaptureException
                    Threads.checkMainThread()
                    val holder = request.callbackHolder
                    // Posts kind 10, which calls onError on the holder's executor.
                    val task = DispatchRunnable(10, holder, error)
                    holder.executor.execute(task)
                }
            }
            9 -> {
                (payload as RequestQueue).requests.remove(extra as CaptureRequest)
            }
            10 -> {
                // A missing callback throws IllegalStateException with this message instead of
                // reporting the error.
                val callback = (payload as CallbackHolder).callback ?: throw IllegalStateException("One and only one callback is allowed.")
                callback.onError(extra as CaptureException)
            }
            11 -> {
                // The !! throws NullPointerException when no callback is set.
                val callback = (payload as CallbackHolder).callback!!
                val output = extra as SavedOutput
                callback.onImageSaved(output)
            }
            12 -> {
                val cache = payload as PerfPreferenceCache
                val context = extra as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            13 -> {
                (payload as ResultCompleter<Any?>).set(null)
                (extra as CancellableFuture<*>).cancel(true)
            }
            14 -> {
                val store = payload as SettingsStore
                // Kind 14 stores FALSE under the key passed as extra.
                val bool = java.lang.Boolean.FALSE
                store.setValue(extra as String, bool)
            }
            15 -> {
                val appStartTrace = payload as AppStartTrace
                // Kind 15 builds the metric and passes it on together with
                // ProcessState.FOREGROUND_BACKGROUND.
                val metric = (extra as TraceMetricBuilder).build() as TraceMetric
                appStartTrace.d.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            16 -> {
                val notificationUserModel = payload as NotificationUserModel
                val viewHolder = extra as NotificationViewHolder
                // Kind 16 marks the notification read and rebinds it. executePendingBindings
                // applies the change to the views immediately rather than on the next frame.
                notificationUserModel.isRead = true
                val binding = viewHolder.binding
                binding.setNotification(notificationUserModel)
                binding.executePendingBindings()
            }
            17 -> {
                val keyedTarget = payload as KeyedTarget
                (keyedTarget.target as ListReceiver).receive(keyedTarget.key as String, extra as MutableList<*>?)
            }
            18 -> {
                val scanActivity = payload as ScanActivity
                // Kind 18 calls get(), which blocks until the provider future completes and throws
                // if that future failed.
                scanActivity.cameraProvider = (extra as ListenableFuture<*>).get() as androidx.camera.lifecycle.ProcessCameraProvider
                val previewBuilder = PreviewBuilder(2)
                val targetOption = Z_2.n0
                (previewBuilder.config as g0_2).m(targetOption, 1)
                val preview = previewBuilder.build()
                scanActivity.preview = preview

                // The preview is connected to the activity's preview view before startCamera runs.
                preview.setSurfaceProvider(scanActivity.binding.previewView.getSurfaceProvider())

                val captureBuilder = CaptureBuilder(2)
                val captureOption = W_2.d
                val captureConfig = captureBuilder.config as g0_2
                captureConfig.m(captureOption, 1)
                captureConfig.m(targetOption, 1)
                scanActivity.imageCapture = captureBuilder.build()
                // startCamera comes last because it relies on cameraProvider, preview and
                // imageCapture, which are all assigned above.
                scanActivity.startCamera()
            }
            19 -> {
                val collector = payload as MetricCollector
                val sample = extra as MetricSample
                // Kind 19 records the two halves of the sample as separate arguments.
                collector.record(sample.first, sample.second)
            }
            20 -> {
                val snapHelper = payload as CenterSnapHelper
                val page = extra as TabAdapter
                // Kind 20 moves the snap helper to the index of the adapter's currently selected
                // tab.
                snapHelper.snapToPosition(page.selectedTab.index, false)
            }
            21 -> {
                val processor = payload as FrameProcessor
                val snapshot = extra as PendingSnapshot
                // Kind 21 queues the snapshot on the processor.
                processor.pendingSnapshots.add(snapshot)
            }
            22 -> {
                val processor = payload as FrameProcessor
                val executor = processor.glExecutor
                val surfaceOutput = extra as OutputSurface
                // Kind 22 obtains the output's surface on the GL executor, with release listener
                // kind 1. It registers the surface with the renderer and keeps the
                // output-to-surface mapping in outputSurfaces.
                val surface = surfaceOutput.getSurface(executor, SurfaceReleaseListener(1, processor, surfaceOutput))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(surfaceOutput, surface)
            }
            23 -> {
                val processor = payload as FrameProcessor
                // The input count is incremented before the GL checks below run.
                processor.inputCount++
                val renderer = processor.renderer
                // Requires the renderer to be initialized and the code to be running on the
                // renderer's GL thread.
                GlChecks.checkInitialized(true, renderer.initialized)
                GlChecks.checkThread(renderer.glThread)
                val textureName = renderer.textureName
                val surfaceTexture = SurfaceTexture(textureName)
                val request = extra as SurfaceRequestHandle
                val resolution = request.resolution
                // The texture buffer is sized to the requested resolution; for example, a
                // 1920x1080 request produces 1920x1080 buffers.
                surfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(surfaceTexture)
                val cancelTask = SurfaceTask(6, processor, request)
                val executor = processor.glExecutor
                // The cancel listener, SurfaceTask kind 6, is registered before the surface is
                // provided, so a cancellation is routed to the processor on the GL executor.
                request.addCancelListener(executor, cancelTask)
                request.provideSurface(surface, executor, SurfaceReleaseHandler(processor, request, surfaceTexture, surface))
                // Frame-available callbacks reach the processor through glHandler.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            24 -> {
                val surfaceOutput = payload as OutputSurface
                ((extra as AtomicReference<*>).get() as Consumer<Any?>).accept(OutputEvent(surfaceOutput))
            }
            25 -> {
                val processor = payload as DualFrameProcessor
                processor.inputCount++
                val request = extra as SurfaceRequestHandle
                val renderer = processor.renderer
                GlChecks.checkInitialized(true, renderer.initialized)
                GlChecks.checkThread(renderer.glThread)
                val primary = request.primary
                // Kind 25 picks the primary or secondary texture according to the request's flag.
                val textureName = if (primary) renderer.primaryTextureName else renderer.secondaryTextureName
                val surfaceTexture = SurfaceTexture(textureName)
                val resolution = request.resolution
                surfaceTexture.setDefaultBufferSize(
                    resolution.width,
                    resolution.height
                )
                val surface = Surface(surfaceTexture)
                val releaseHandler = DualSurfaceReleaseHandler(processor, surfaceTexture, surface)
                request.provideSurface(surface, processor.glExecutor, releaseHandler)
                // Only the secondary SurfaceTexture gets a frame-available listener here; the
                // primary texture is just stored.
                if (primary) {
                    processor.primarySurfaceTexture = surfaceTexture
                } else {
                    processor.secondarySurfaceTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(
                        processor,
                        processor.glHandler
                    )
                }
            }
            26 -> {
                val processor = payload as DualFrameProcessor
                val executor = processor.glExecutor
                val surfaceOutput = extra as OutputSurface
                // Kind 26 is the same as kind 22 for the dual processor, but uses release listener
                // kind 2.
                val surface = surfaceOutput.getSurface(executor, SurfaceReleaseListener(2, processor, surfaceOutput))
                processor.renderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(surfaceOutput, surface)
            }
            27 -> {
                val reportQueue = payload as ReportQueue
                try {
                    val transport = reportQueue.transport
                    // Kind 27 raises the transport context to HIGHEST priority before calling
                    // upload with the argument 1.
                    val context = transport.context.withPriority(SendPriority.HIGHEST)
                    UploadRuntime.getInstance().uploader.upload(context, 1)
                } catch (_: Exception) {
                    // Flushing is best effort; the latch is released either way.
                }
                (extra as CountDownLatch).countDown()
            }
            28 -> {
                val fragment = payload as ShopFragment
                val adapter = fragment.adapter
                val skuDetailsList = extra as ArrayList<*>?
                if (skuDetailsList != null) {
                    // Kind 28 skips the merge when the list is null and skips null entries. An
                    // entry with a SKU already in the map replaces the earlier one.
                    for (item in skuDetailsList) {
                        val skuDetails = item as SkuDetails?
                        if (skuDetails != null) {
                            val detailsBySku = adapter.skuDetails as HashMap<String, SkuDetails>
                            detailsBySku[skuDetails.sku] = skuDetails
                        }
                    }
                }
                // The adapter is refreshed in every case, including when the list is null.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val fragment = payload as ScanResultFragment
                val binding = fragment.binding
                // For any other kind, the search first resets the pager to page 0.
                binding.viewPager.setCurrentItem(0, false)
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()
                val query = extra as String
                val state = viewModel.state
                // A blank query, meaning empty or whitespace only, posts ScanEmpty, sets the info
                // text and still records the query as lastQuery.
                if (query.isBlank()) {
                    state.postValue(ScanEmpty)
                    viewModel.infoText.set(activity.getString(2131952029))
                    viewModel.lastQuery = query
                } else {
                    val lastQuery = viewModel.lastQuery
                    // Case-insensitive comparison with the previous query
                    val isEqual = lastQuery.contentEquals(query, ignoreCase = true)
                    if (!isEqual) {
                        viewModel.lastQuery = query
                        state.postValue(LoadingState)
                        val bookApi = viewModel.api.value as OutBookApi
                        // Replace characters listed in CharMap by their counterparts
                        val builder = StringBuilder(query)
                        val length = builder.length
                        for (i in 0 until length) {
                            var ch = builder[i]
                            // binarySearch needs CharMap.sourceChars sorted in ascending order. A
                            // hit's index selects the replacement at the same position in
                            // targetChars, and characters not found are written back unchanged.
                            val index = Arrays.binarySearch(CharMap.sourceChars, ch)
                            if (index >= 0) {
                                ch = CharMap.targetChars[index]
                            }
                            builder.setCharAt(i, ch)
                        }
                        val convertedQuery = builder.toString()
                        // Sends the converted query, not the raw one, with 5 as the request's
                        // second value.
                        val result = bookApi.buyOutBookInApp(OutBookInAppRequest(convertedQuery, 5))
                        // Success is handled by QuestionCallback variant 0 and errors by variant
                        // 1.
                        val subscriber = ConsumerSingleObserver(
                            ConsumerWrapper(QuestionCallback(viewModel, activity, 0), 15),
                            LambdaWrapper(QuestionCallback(viewModel, activity, 1), 10)
                        )
                        result.subscribe(subscriber)
                        // The subscriber is added to the view model's disposables.
                        viewModel.disposables.add(subscriber)
                    }
                }
            }
        }
    }
}
