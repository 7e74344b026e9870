/*
 * Lets one Runnable class carry many different deferred jobs: up to four untyped references are
 * stored together with an integer kind, and run() casts target, first, second and third to
 * whatever the chosen branch expects. Kinds 0 to 8 start a task on an executor, write a session's
 * user id and custom metadata, forward a map to a delegate and settle a future (two variants),
 * release a preview surface, notify preference listeners, and relay three camera capture
 * callbacks. Any other kind schedules a transport event. The caller must put objects of the
 * matching types in the matching slots, or run() fails with ClassCastException.
 */
package app.dispatch2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.content.SharedPreferences
import android.util.Log
import android.view.Surface
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import com.google.android.gms.internal.ads.hh
import app.camera.CaptureCallbackHolder
import app.capture.CallbackWrapper
import app.crashutil.CrashUtils
import app.futures.CaptureRequest2
import app.futures.ReleaseFuture
import app.logging.CameraLog
import app.metadata.MetadataJson
import app.metadata.MetadataStore
import app.metrics.MetricsWrapper
import app.cache.io.GameCache
import app.prefs.GameCacheTransaction
import app.preview.TextureViewImpl
import app.schedule.ResultCallback
import app.scheduler.TransportScheduler
import app.store.EventStore
import app.tasks.SerialTask
import app.transport.EncodedEvent
import app.transport.TransportEvent
import app.uploader.EventBackend
import app.usermeta.ConverterHolder

// Runs one of several deferred tasks, selected by kind
class DispatchRunnable(val target: Any?,
                       val first: Any?, val second: Any?,val third: Any?, val kind:Int) : Runnable {

    override fun run(){
        when(kind){
            // The task gets the executor and callback; nothing is read back here.
            0 -> (target as TaskHost).runTask(first as hh,second as Executor,third as TaskCallback)
            1 -> {
                val dataObj = target as ConverterHolder
                val userIdRef = dataObj.userId as AtomicMarkableReference<*>
                // Only the marked reference's current value is used, not its mark, so a null user
                // id skips the user-data file while the map and list below are still written.
                val currentUserId = userIdRef.reference as String?
                val sessionIdentifier = first as String
                val metadataStore = dataObj.metadataStore as MetadataStore
                if (currentUserId != null) {
                    val str = dataObj.userId as AtomicMarkableReference<*>
                    val userIdValue = str.reference as String?
                    val file = metadataStore.fileStore.getSessionFile(sessionIdentifier, "user-data")
                    var fileWriter: BufferedWriter? = null
                    try {
                        val serializeUserMetadata = MetadataJson()
                        serializeUserMetadata.put("userId", userIdValue)
                        val metaStr = serializeUserMetadata.toString()
                        // The writer encodes with the store's charset. Any exception while
                        // serializing or writing is logged as a warning instead of thrown, and
                        // finally hands the writer to closeOrLog, where it is still null if
                        // construction failed.
                        fileWriter = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(file),
                                MetadataStore.CHARSET
                            )
                        )
                        fileWriter.write(metaStr)
                        fileWriter.flush()
                    } catch (ex: Exception) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", ex)
                    } finally {
                        CrashUtils.closeOrLog(fileWriter, "Failed to close user metadata file.")
                    }
                }
                // An empty map or list is skipped, so nothing is written for it, and each
                // collection is handled independently of the other and of the user id.
                val map6 = second as Map<*, *>
                if (!map6.isEmpty()) {
                    metadataStore.writeMap(sessionIdentifier, map6, false)
                }
                val list = third as List<*>
                if (!list.isEmpty()) {
                    metadataStore.writeList(sessionIdentifier, list)
                }
            }
            2 -> {
                // The future gets null on success or the RuntimeException the delegate threw; any
                // other Throwable escapes run() and leaves the future unset.
                val requestedDataType = target as CallbackWrapper
                val userData = first as UserApi
                val value = second as Map<*, *>
                val promise = third as CaptureRequest2
                try {
                    requestedDataType.delegate.handle(userData, value)
                    promise.set(null)
                } catch (ex: RuntimeException) {
                    promise.setException(ex)
                }
            }
            3 -> {
                // Same pattern as kind 2 but through the metrics wrapper's delegate.
                val requestedDataType = target as MetricsWrapper
                val userData = first as UserApi
                val metricsType = second as Map<*, *>
                val promise = third as CaptureRequest2
                try {
                    requestedDataType.delegate.handle(userData, metricsType)
                    promise.set(null)
                } catch (ex: RuntimeException) {
                    promise.setException(ex)
                }
            }
            4 -> {
                val value = target as TextureViewImpl
                val input = first as Surface
                val surfaceTexture = second as ReleaseFuture
                val surfaceTexture2 = third as SurfaceRequest
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")
                // The pending release listener is cleared right after it fires, so a second run of
                // this job cannot trigger it again; the surface is released afterwards in any
                // case.
                val surfaceRequest = value.releaseListener
                if (surfaceRequest != null) {
                    surfaceRequest.trigger()
                    value.releaseListener = null
                }
                input.release()
                // Fields are cleared only if they still hold the very future and request captured
                // for this job (identity, not equality). If a newer request has replaced them
                // meanwhile, the newer values stay.
                if (value.releaseFuture === surfaceTexture) {
                    value.releaseFuture = null
                }
                if (value.surfaceRequest === surfaceTexture2) {
                    value.surfaceRequest = null
                }
            }
            5 -> {
                val dataObj = target as GameCache
                val editor = first as GameCacheTransaction
                val isGameCache = dataObj.notifyOnClear
                // With a null listener set, no notification of any kind is sent. The clear
                // notification also needs the owner's notifyOnClear flag and a transaction that
                // cleared.
                val hashSet = second as Set<SharedPreferences.OnSharedPreferenceChangeListener>?
                // A null key tells listeners that the preferences were cleared
                if (isGameCache && editor.cleared && hashSet != null) {
                    val it = hashSet.iterator()
                    while (it.hasNext()) {
                        it.next().onSharedPreferenceChanged(dataObj, null)
                    }
                }
                val arrayList = third as ArrayList<String>
                // Changed keys are delivered in reverse list order: for ["a", "b"] every listener
                // hears "b", then every listener hears "a". An empty list sends nothing.
                val descendingIterator =
                    (arrayList as List<String>).asReversed().iterator()
                while (true) {
                    if (descendingIterator.hasNext()) {
                        val next = descendingIterator.next()
                        if (hashSet != null) {
                            val it2 = hashSet.iterator()
                            while (it2.hasNext()) {
                                it2.next().onSharedPreferenceChanged(dataObj, next)
                            }
                        }
                    } else {
                        break
                    }
                }
            }
            // Kinds 6, 7 and 8 just cast the holder's callback to the platform capture callback
            // and forward session, request and completed result, partial result or failure
            // unchanged, on whichever thread runs this job.
            6 -> {
                val requestedDataType = target as CaptureCallbackHolder
                val captureRequest = second as CaptureRequest
                (requestedDataType.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
                    first as CameraCaptureSession,
                    captureRequest,
                    third as TotalCaptureResult
                )
            }
            7 -> {
                val requestedDataType = target as CaptureCallbackHolder
                val captureRequest = second as CaptureRequest
                (requestedDataType.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                    first as CameraCaptureSession,
                    captureRequest,
                    third as CaptureResult
                )
            }
            8 -> {
                val requestedDataType = target as CaptureCallbackHolder
                val captureRequest = second as CaptureRequest
                (requestedDataType.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                    first as CameraCaptureSession,
                    captureRequest,
                    third as CaptureFailure
                )
            }
            else -> {
                // Reached for every kind outside 0 to 8. The backend is looked up by the event's
                // backend name, and the callback gets null on success or an exception describing
                // the failure.
                val event = first as TransportEvent
                val backendName = event.backendName
                val callback = second as ResultCallback
                val squareSum = third as EncodedEvent
                val scheduler = target as TransportScheduler
                val logger = TransportScheduler.LOGGER
                try {
                    val matchPredicate: Any? =
                        scheduler.backendRegistry.get(backendName)
                    // An unregistered backend name is reported to the callback as
                    // IllegalArgumentException and logged, rather than thrown out of run().
                    if (matchPredicate == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onResult(IllegalArgumentException(message))
                    } else {
                        // The backend transforms the encoded event first. Storing then runs as a
                        // SerialTask inside the event store's critical section, so success is
                        // reported only after runCritical returns.
                        val event2 = (matchPredicate as EventBackend).prepareEvent(squareSum)
                        (scheduler.guard as EventStore).runCritical(SerialTask(scheduler, event, event2, 17))
                        callback.onResult(null)
                    }
                } catch (ex: Exception) {
                    logger.warning("Error scheduling event " + ex.message)
                    // Any Exception from lookup, preparation or storing is logged with its message
                    // and passed to the callback.
                    callback.onResult(ex)
                }
            }
        }
    }
}
