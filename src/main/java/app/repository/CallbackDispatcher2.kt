/*
 * Routes many unrelated callback interfaces through one object. Each interface method casts the
 * target to the type it expects, and where several behaviours share a method, kind picks one.
 * sendRequest posts a gzip-compressed JSON body to the request URL and turns the HTTP outcome into
 * a D_2. apply, accept, test and onFailure switch on kind between token and preference saving,
 * campaign trigger handling, cache freshness checks and error handling, while create builds a
 * SQLite helper. Target and kind are fixed at construction and must match the method that will be
 * called, or the cast throws ClassCastException.
 */
package app.repository

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.camera.core.impl.D_2
import cct.HttpRequest
import cct.TransportBackend
import cctmodel.LogResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalbevan.giaibai.model.AuthModel
import androidx.sqlite.db.SupportSQLiteOpenHelper
import encoders.EncodeFailure
import app.ui.DialogHelper
import fiam.CampaignCacheChecker
import fiam.ListenerSubscription
import fiam.TriggerUpdater
import fiamcontent.CampaignContent
import fiamcontent.PayloadCase
import fiamfetch.CampaignFetchResponse
import fiamlog.FiamLog
import jsonencoding.EncoderConfig
import jsonencoding.JsonValueWriter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.core.MaybeEmitter
import app.base.BaseFragment
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import transport.RequestSender
import transportlog.TransportLog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// kind 决定各回调接口的具体行为，target 是对应的回调对象
class CallbackDispatcher2(
    val target: Any,
    val kind: Int,
) : Consumer<Any>, Function<Any, Any>, SupportSQLiteOpenHelper.Factory, Predicate<Any>, OnFailureListener, RequestSender,
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Connect, unknown-host and encoding failures while writing the body come back as 500 or 400,
     * with a null URL and zero wait. Failures after that point, such as reading the status code,
     * still propagate as IOException.
     */
    @Throws(IOException::class)
    override fun sendRequest(input: Any): D_2 {
        val request = input as HttpRequest
        val backend = target as TransportBackend
        val url = request.url
        val requestTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        // The input must be an HttpRequest and the target a TransportBackend, which supplies the
        // read timeout and the encoder. The connect timeout is fixed at 30 seconds.
        val httpURLConnection = request.url.openConnection() as HttpURLConnection
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed here. A 301, 302 or 307 is returned with its Location header
        // parsed as a URL.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is declared gzip to match the GZIPOutputStream below, and a gzip response is
        // accepted back.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is added only when the request carries a non-null key.
        val c2: String? = request.apiKey
        if (c2 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", c2)
        }
        try {
            // Both streams are closed by use before the status code is read. Closing the
            // GZIPOutputStream writes the gzip trailer, so the body is complete before the
            // response is awaited.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val config = backend.dataEncoder.config as EncoderConfig
                    val writer = JsonValueWriter(
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream)),
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    writer.write(request.body)
                    writer.finish()
                    // Flushing the buffered writer pushes pending characters into the gzip stream
                    // before use closes it; without this, the tail of the JSON could be lost.
                    writer.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so their
            // catches must stay ahead of the IOException branch, or they would be reported as 400
            // instead of 500.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return D_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return D_2(500, null, 0L)
        } catch (e: EncodeFailure) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return D_2(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return D_2(400, null, 0L)
        }
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)))
        }
        TransportLog.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
        // Example: a 302 with a Location header gives code 302, that URL and zero wait. A 404
        // gives 404, null and zero. Only a 200 reads the body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return D_2(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
        } else if (responseCode != 200) {
            return D_2(responseCode, null, 0L)
        } else {
            return httpURLConnection.getInputStream().use { inputStream ->
                val stream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The JSON is parsed as a LogResponse, and its nextRequestWaitMillis becomes
                    // the wait value returned with 200 and no redirect URL.
                    val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    D_2(responseCode, null, waitMillis)
                }
            }
        }
    }

    /**
     * Kind 1 saves the access token and passes the response through. Kind 2 forwards to a
     * UserPrefsCallback whose result must be a String, which only its invite-code branch returns.
     * Any other kind calls target as a plain function, casting the result to SingleSource for 12
     * and 25 and to ArrayList otherwise; a mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        return when (kind) {
            1 -> (target as AccessTokenSaver).invoke(input as AuthModel.Response)
            2 -> (target as UserPrefsCallback).invoke(input) as String
            12 -> (target as (Any?) -> Any?).invoke(input) as SingleSource<*>
            16 -> (target as (Any?) -> Any?).invoke(input) as ArrayList<*>
            25 -> (target as (Any?) -> Any?).invoke(input) as SingleSource<*>
            else -> (target as (Any?) -> Any?).invoke(input) as ArrayList<*>
        }
    }

    /**
     * Copies the configuration with the target as Context and both trailing flags set to true. A
     * null or empty name is rejected first, because the message requires a named database when the
     * no-backup directory is used.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(context, name, callback, true, true))
    }

    /**
     * Kind 6 completes the TaskCompletionSource with the value, and kind 7 only marks the
     * ListenerSubscription disposed. Kind 8 collects trigger event names, kind 9 logs whether a
     * campaign was already impressed, and any other kind calls target as a plain function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        if (kind == 6) {
            (target as TaskCompletionSource<Any?>).setResult(value)
        } else if (kind == 7) {
            value as Throwable
            (target as ListenerSubscription).state = DisposableHelper.DISPOSED
        } else if (kind == 8) {
            val fetchResponse = value as CampaignFetchResponse
            val updater = target as TriggerUpdater
            // A HashSet passes each event name once even when several campaigns or triggers share
            // it; empty names are skipped. Example: trigger events a, b, a and an empty name give
            // {a, b}.
            val triggers = HashSet<String>()
            val iterator = fetchResponse.getCampaigns().iterator()
            while (iterator.hasNext()) {
                for (trigger in (iterator.next() as CampaignContent).getTriggers()) {
                    if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                        triggers.add(trigger.getEvent().getName())
                    }
                }
            }
            // Past 50 names, only a message is logged; the full set is still handed to the events
            // listener.
            if (triggers.size > 50) {
                FiamLog.info("Too many contextual triggers defined - limiting to 50")
            }
            FiamLog.debug("Updating contextual triggers for the following analytics events: $triggers")
            updater.eventsListener.updateEvents(triggers)
        } else if (kind == 9) {
            val impressed = value as Boolean?
            val content = target as CampaignContent
            // Only vanilla and experimental payloads are logged; any other payload case logs
            // nothing.
            if (content.getPayloadCase() == PayloadCase.VANILLA_PAYLOAD) {
                FiamLog.info("Already impressed campaign " + content.getVanillaPayload().getCampaignId() + " ? : " + impressed)
            } else if (content.getPayloadCase() == PayloadCase.EXPERIMENTAL_PAYLOAD) {
                FiamLog.info("Already impressed experiment " + content.getExperimentalPayload().getCampaignId() + " ? : " + impressed)
            }
        } else {
            (target as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Kind 5 checks whether a fetch response is still fresh. Every other kind checks whether a
     * campaign fires for the event name held as target.
     */
    override fun test(value: Any): Boolean {
        var z: Boolean
        if (kind != 5) {
            val content = value as CampaignContent
            val event2 = target as String
            // A test campaign matches ON_FOREGROUND without looking at its triggers. Otherwise the
            // first trigger whose trigger string or event name equals the target returns true, and
            // no match gives false.
            if (event2 == "ON_FOREGROUND" && content.getIsTestCampaign()) {
                z = true
            } else {
                for (trigger in content.getTriggers()) {
                    if (trigger.getFiamTrigger().toString() == event2 || trigger.getEvent().getName() == event2) {
                        FiamLog.debug("The event $event2 is contained in the list of triggers")
                        return true
                    }
                }
                z = false
            }
        } else {
            val fetchResponse = value as CampaignFetchResponse
            val checker = target as CampaignCacheChecker
            val expirationMillis = fetchResponse.getExpirationMillis()
            val currentTimeMillis = System.currentTimeMillis()
            val file = File(checker.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
            // A nonzero expirationMillis always wins over the file check. With zero, a missing
            // cache file counts as fresh. Example: a file modified at 1,000 ms stays fresh until
            // 86,401,000 ms.
            if (expirationMillis != 0L) {
                z = currentTimeMillis < expirationMillis
            } else {
                if (!file.exists()) {
                    return true
                }
                // 缓存文件最后修改后一天内仍然有效
                z = currentTimeMillis < TimeUnit.DAYS.toMillis(1L) + file.lastModified()
            }
        }
        return z
    }

    /**
     * Kind 11 forwards the exception to the MaybeEmitter and then completes it. Any other kind
     * does not use the exception: it passes a new Exception built from a string resource to
     * DialogHelper.showError and hides loading. requireActivity throws if the fragment is not
     * attached.
     */
    override fun onFailure(e: Exception) {
        if (kind != 11) {
            val fragment = target as BaseFragment
            val d_ = fragment.requireActivity()
            DialogHelper.showError(d_, Exception(fragment.requireActivity().getString(2131952077)), null)
            fragment.hideLoading()
        } else {
            val emitter = target as MaybeEmitter<*>
            emitter.onError(e)
            emitter.onComplete()
        }
    }

    /** kind 20: the main screen's bottom bar; the screen switches to the chosen tab. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        (target as BottomNavigationView.OnNavigationItemSelectedListener).onNavigationItemSelected(item)
}
