/*
 * Implements several single-method callback interfaces in one class, and most methods switch on
 * kind to decide what to do. create() builds shared objects for a dependency container, such as
 * scheduled executors, the main-thread executor, a perf registrar result or a user-agent source.
 * onSurfaceRequested and test ignore kind entirely. accept and then only cast their argument and
 * return nothing useful, and onFailure logs for kind 7 only.
 */
package app.dispatch

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface

import camera.CaptureDefaults
import camera.SurfaceRequestHandle
import camera.SurfaceSupplier

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

import components.InstanceFactory
import executors.DirectExecutor
import fetch.FetchResult
import fetch.FetchUpdate
import filters.ItemFilter
import functions.ValueMapper
import io.reactivex.rxjava3.functions.Consumer
import functions.ValueTest
import listeners.SurfaceReleaseListener
import mappers.ListMapper
import mapping.Mapping
import perfmetrics.MetricEntry
import registry.DependencyContext
import reportjson.ReportJson
import reportmodel.CrashReport
import transport.PayloadTransformer
import versions.LibraryVersionEntry
import versions.UserAgentSource
import versions.VersionRegistry

import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

/**
 * Callback object implementing several single-method interfaces; [kind] selects the behaviour.
 */
class MultiCallback(@JvmField val kind: Int) :
    InstanceFactory, Consumer<Any>, Mapping, OnFailureListener, ValueMapper, SurfaceSupplier,
    PayloadTransformer, ValueTest, SuccessContinuation<Any?, Any?>  {

    /**
     * Kinds 0 to 2 return executors held by the registrar's fields, kind 3 returns the main-thread
     * executor, and kind 4 delegates to the perf registrar with the container.
     */
    override fun create(container: DependencyContext): Any? {
        return when (kind) {
            0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            3 -> {
                ExecutorsRegistrar.a
                MainThreadExecutor.INSTANCE
            }
            4 -> FirebasePerfRegistrar.a(container)
            else -> {
                // Collects every registered LibraryVersionEntry and pairs the entries with the
                // shared version registry.
                val entries = container.getAll(LibraryVersionEntry::class.java)
                // Lazily created shared registry (double-checked locking)
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Reading the instance again inside the lock stops two threads that both
                        // saw null from each creating a registry.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                UserAgentSource(entries, registry)
            }
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequestHandle) {
        // Uses texture name 0 and then detaches the texture from the GL context, so the buffers
        // are not tied to any GL context. Sizing follows the request's resolution.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // Release listener kind 0 receives both the surface and the texture when the consumer is
        // done with the surface.
        request.provideSurface(surface, DirectExecutor.get(), SurfaceReleaseListener(0, surface, surfaceTexture))
    }

    override fun apply(obj: Any?): Any? {
        return when (kind) {
            // Kind 6 returns null, kind 20 returns a snapshot of the metric entry, and every other
            // kind encodes a CrashReport as JSON and returns its UTF-8 bytes.
            5 -> ListMapper.instance.invoke(obj) as List<*>
            6 -> {
                CaptureDefaults.DEFAULT
                null
            }
            20 -> (obj as MetricEntry).snapshot()
            else -> ReportJson.encoder.encode(obj as CrashReport).toByteArray(Charset.forName("UTF-8"))
        }
    }

    /**
     * Both branches only cast the input, where null passes and a wrong type throws
     * ClassCastException, and then return an already completed task with a null result.
     */
    override fun then(obj: Any?): Task<Any?> {
        return when (kind) {
            26 -> {
                obj as FetchResult?
                Tasks.forResult(null)
            }
            else -> {
                obj as FetchUpdate?
                Tasks.forResult(null)
            }
        }
    }

    /**
     * Only casts the parameter and discards it, so a wrong type throws ClassCastException and
     * nothing else happens.
     */
    override fun accept(param: Any) {
        when (kind) {
            10 -> param as Int?
            else -> param as Throwable?
        }
    }

    override fun test(obj: Any?): Boolean {
        // Ignores kind and returns the shared filter's verdict for the object.
        return ItemFilter.instance.invoke(obj) as Boolean
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Only kind 7 logs the failure with its exception; every other kind ignores it.
            7 -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            else ->  {}
        }
    }
}
