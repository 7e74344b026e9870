/*
 * Wraps whichever collaborator its constructor receives and reuses four untyped fields to hold
 * that role's state. The roles are a queue of RealConnections for pooling, a delegate Ht whose
 * reads it counts, a ResponseCallback whose outcomes it records as request metrics, a
 * TextRecognizerTask whose run it turns into a LogEvent, and a Reporter with two strings and a
 * number. Each method casts the fields to the types its own role stored, so calling it on an
 * instance built for another role fails with ClassCastException. In the Ht role, c stores the
 * opened delegate's URI and header map in the fields, and d adds each read's byte count to
 * evictionTimeout.
 */
package app.network

import android.net.Uri
import checks.Preconditions
import com.google.android.gms.internal.ads.Ht
import com.google.android.gms.internal.ads.yu
import com.google.android.gms.internal.ads.zz
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.util.m_2
import common.RequestMetrics
import http.Address
import http.Call
import http.Response
import http.ResponseCallback
import httputil.Util
import image.InputImageData
import logging.LogEvent
import logproto.DetectionEvent
import logproto.DetectionEventBuilder
import logproto.ErrorCode
import logproto.ExecutionStats
import logproto.ImageInfo
import logproto.InputFormat
import logproto.LogEventFactory
import logproto.ModelType
import logproto.RecognizerLanguage
import logproto.RecognizerOptions
import metrics.MetricBuilder
import options.OptionsBuilder
import platform.Platform
import pool.CallReference
import pool.RealCall
import pool.RealConnection
import recognition.TextRecognizerTask
import scheduling.TaskRunner
import stats.StatsBuilder
import support.EventWrapperBuilder
import support.ImageInfoBuilder
import tasks.NamedTask
import transport.TransportManager
import v4.Reporter
import java.io.IOException
import java.lang.ref.Reference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * Serves several roles; what the fields hold depends on the constructor used.
 */
class ConnectionPool : ResponseCallback, Ht, LogEventFactory {
    /**
     * Main collaborator of the role: the TextRecognizerTask, the Reporter, the delegate Ht, the
     * wrapped ResponseCallback, or the queue returned by taskRunner.newQueue(). It is never
     * reassigned after construction.
     */
    @JvmField
    val connectionPool: Any

    /**
     * Holds the ErrorCode, a Reporter string, the delegate's last URI (Uri.EMPTY until c runs),
     * this pool's NamedTask, or the MetricBuilder, depending on the constructor used.
     */
    @JvmField
    var uploadBytes: Any? = null

    /**
     * Long state of the role: elapsed milliseconds, the Reporter number, bytes read so far through
     * d, five units in nanoseconds for the pool, or the request start time for metrics.
     */
    @JvmField
    var evictionTimeout: Long = 0L

    /**
     * Holds the InputImageData, a Reporter string, the delegate's header map, the queue of pooled
     * RealConnections, or the m_2 timer.
     */
    @JvmField
    var downloadBytes: Any? = null

    constructor(recognizerTask: TextRecognizerTask, elapsedMs: Long, errorCode: ErrorCode, inputImage: InputImageData) {
        this.connectionPool = recognizerTask
        this.evictionTimeout = elapsedMs
        this.uploadBytes = errorCode
        this.downloadBytes = inputImage
    }

    constructor(reporter: Reporter, uploadBytes: String, downloadBytes: String, evictionTimeout: Long) {
        this.connectionPool = reporter
        this.uploadBytes = uploadBytes
        this.downloadBytes = downloadBytes
        this.evictionTimeout = evictionTimeout
    }

    /**
     * Ht role: URI and headers start as Uri.EMPTY and an empty map until c replaces them.
     */
    constructor(source: Ht) {
        this.connectionPool = source
        uploadBytes = Uri.EMPTY
        downloadBytes = Collections.emptyMap<Any, Any>()
    }

    /**
     * Pool role: the window is five of the given unit, so TimeUnit.MINUTES gives 300,000,000,000
     * ns. pruneAndGetAllocationCount uses it to backdate connections that became idle.
     */
    constructor(taskRunner: TaskRunner, unit: TimeUnit) {
        evictionTimeout = unit.toNanos(5L)
        connectionPool = taskRunner.newQueue()
        val name = " ConnectionPool" + Util.clientName
        uploadBytes = NamedTask(this, name, 2)
        downloadBytes = ConcurrentLinkedQueue<Any>()
    }

    /**
     * Callback role: the MetricBuilder collects URL, method and timing for whichever of onFailure
     * or onResponse fires.
     */
    constructor(callback: ResponseCallback, transportManager: TransportManager, timer: m_2, startTime: Long) {
        this.connectionPool = callback
        uploadBytes = MetricBuilder(transportManager)
        this.evictionTimeout = startTime
        this.downloadBytes = timer
    }

    /**
     * a, j, x and zzc only forward to the delegate, so they work only on an instance built from an
     * Ht.
     */
    override fun a(transferListener: zz) {
        (connectionPool as Ht).a(transferListener)
    }

    /**
     * Returns true after handing the first eligible pooled connection to call, and false when the
     * queue is empty or nothing qualifies. When requireMultiplexed is set, connections without a
     * multiplexedConnection are skipped.
     */
    fun acquirePooledConnection(address: Address, call: RealCall, routes: List<*>?, requireMultiplexed: Boolean): Boolean {
        val iterator = (downloadBytes as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as RealConnection
            synchronized(connection) {
                if (requireMultiplexed && connection.multiplexedConnection == null) {
                    // Leaves only the synchronized block, so the loop moves on to the next
                    // connection.
                    return@synchronized
                }
                // The eligibility check and acquireConnection both run while holding the
                // connection's monitor, so the connection is handed over under the same lock it
                // was checked under.
                if (connection.isEligible(address, routes)) {
                    call.acquireConnection(connection)
                    return true
                }
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun c(dataSpec: yu): Long {
        // Before the delegate opens, the fields show the requested spec's a and no headers, and
        // they keep those values if source.c throws.
        uploadBytes = dataSpec.a
        downloadBytes = Collections.emptyMap<Any, Any>()
        val source = connectionPool as Ht
        val length = source.c(dataSpec)
        // !! turns a null URI from the opened delegate into a NullPointerException. On success the
        // fields take the delegate's URI and header map.
        val uri = source.zzc()!!
        uploadBytes = uri
        downloadBytes = source.j()
        return length
    }

    @Throws(IOException::class)
    override fun d(buffer: ByteArray, offset: Int, length: Int): Int {
        val read = (connectionPool as Ht).d(buffer, offset, length)
        // -1 marks end of input and is not counted. For example, reads returning 100, 50 and -1
        // raise evictionTimeout by 150.
        if (read != -1) {
            evictionTimeout += read.toLong()
        }
        return read
    }

    /** Drops leaked call references and returns how many calls still use the connection. */
    fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {
        val references = connection.calls
        var i = 0
        // i advances only past live references. After removeAt, the next entry moves into slot i,
        // so it is checked without incrementing.
        while (i < references.size) {
            val reference = references[i] as Reference<*>
            if (reference.get() != null) {
                i++
                continue
            }
            // A cleared reference belongs to a call that was collected without releasing the
            // connection. Its CallReference supplies the stack trace logged with the leak message.
            val callReference = reference as CallReference
            val message = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?"
            Platform.instance.logLeak(callReference.stackTrace, message)
            references.removeAt(i)
            // After a leak the connection takes no new exchanges, even if other calls still use
            // it.
            connection.noNewExchanges = true
            if (references.isEmpty()) {
                // Backdating by evictionTimeout makes now minus idleAtNs equal the full window.
                // For example, now at 1,000e9 ns with a 300e9 ns window gives idleAtNs 700e9.
                connection.idleAtNs = now - evictionTimeout
                return 0
            }
        }
        return references.size
    }

    override fun j(): Map<String, List<String>> {
        return (connectionPool as Ht).j()
    }

    /**
     * Records the URL and method when the original request has them, plus the start time, and logs
     * the failure. Only then does it pass the error to the wrapped callback. call must be a
     * RealCall or the cast throws.
     */
    override fun onFailure(call: Call, e: IOException) {
        val request = (call as RealCall).originalRequest
        val builder = uploadBytes as MetricBuilder
        if (request != null) {
            val url = request.url
            if (url != null) {
                builder.setUrl(url.toUrl().toString())
            }
            val method = request.method
            if (method != null) {
                builder.setHttpMethod(method)
            }
        }
        builder.setRequestStartTime(evictionTimeout)
        RequestMetrics.logFailure(downloadBytes as m_2, builder, builder)
        (connectionPool as ResponseCallback).onFailure(call, e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The timer's c value is read, then passed with the builder and start time to
        // FirebasePerfOkHttpClient.a, all before the response reaches the wrapped callback.
        val durationMicros = (downloadBytes as m_2).c()
        FirebasePerfOkHttpClient.a(response, uploadBytes as MetricBuilder, evictionTimeout, durationMicros)
        (connectionPool as ResponseCallback).onResponse(call, response)
    }

    @Throws(IOException::class)
    override fun x() {
        (connectionPool as Ht).x()
    }

    /**
     * Builds a detection LogEvent from the stored task, elapsed time, error code and input image.
     * It sets stats, image info, Latin language options and the thick or thin model type.
     */
    override fun createLogEvent(): LogEvent {
        val recognizer = connectionPool as TextRecognizerTask
        val elapsedMs = evictionTimeout
        val errorCode = uploadBytes as ErrorCode
        val inputImage = downloadBytes as InputImageData
        val eventBuilder = DetectionEventBuilder()
        val statsBuilder = StatsBuilder(14)
        // Masking clears the sign bit so the duration is never negative: 1,500 stays 1,500, while
        // -1 becomes Long.MAX_VALUE.
        statsBuilder.durationMs = elapsedMs and 0x7fffffffffffffffL
        statsBuilder.errorCode = errorCode
        statsBuilder.coldStart = TextRecognizerTask.coldStart
        statsBuilder.autoManageBackground = true
        statsBuilder.autoManageLowMemory = true
        eventBuilder.stats = ExecutionStats(statsBuilder)
        val format = inputImage.format
        val allocationByteCount: Int
        // Only bitmap input (format -1) reports a byte size, taken from the bitmap's
        // allocationByteCount. Other formats that reach the builder report 0; for example, 16 is
        // mapped to NV16 with size 0.
        if (format == -1) {
            val bitmap = inputImage.bitmap
            Preconditions.checkNotNull(bitmap)
            allocationByteCount = bitmap.allocationByteCount
        } else {
            if (format == 17 || format == 842094169) {
                Preconditions.checkNotNull(null)
                throw NullPointerException()
            }
            if (format == 35) {
                Preconditions.checkNotNull(null)
                throw NullPointerException()
            }
            allocationByteCount = 0
        }
        val imageInfoBuilder = ImageInfoBuilder()
        imageInfoBuilder.format = when (format) {
            -1 -> InputFormat.BITMAP
            35 -> InputFormat.YUV_420_888
            842094169 -> InputFormat.YV12
            16 -> InputFormat.NV16
            17 -> InputFormat.NV21
            else -> InputFormat.UNKNOWN_FORMAT
        }
        // The same sign-bit mask for the Int size: a normal non-negative count passes unchanged.
        imageInfoBuilder.byteSize = 0x7fffffff and allocationByteCount
        eventBuilder.imageInfo = ImageInfo(imageInfoBuilder)
        val optionsBuilder = OptionsBuilder()
        optionsBuilder.language = RecognizerLanguage.LATIN
        eventBuilder.options = RecognizerOptions(optionsBuilder)
        val detectionEvent = DetectionEvent(eventBuilder)
        val wrapperBuilder = EventWrapperBuilder()
        // The model type follows the task's options: thick when usesThickModel() is true, thin
        // otherwise.
        wrapperBuilder.modelType = if (recognizer.options.usesThickModel()) ModelType.TYPE_THICK else ModelType.TYPE_THIN
        wrapperBuilder.detectionEvent = detectionEvent
        return LogEvent(wrapperBuilder, 0)
    }

    override fun zzc(): Uri = (connectionPool as Ht).zzc()
}
