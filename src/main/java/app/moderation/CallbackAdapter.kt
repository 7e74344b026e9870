/*
 * Forwards calls arriving through several callback interfaces to a single target object, using the
 * integer kind to pick which handler type to cast the target to. accept and apply each keep their
 * own kind table and send any unlisted kind to a fallback type. The bridge, display and buffer
 * overrides ignore kind and cast the target directly. The kind must match the target's real type,
 * or the cast fails with ClassCastException when the callback fires.
 */
package app.moderation

import android.net.Uri
import android.view.Display
import android.webkit.WebView
import app.answers.AuthStatusHandler
import app.answers.ErrorHandler
import app.callbacks2.DispatchLambda
import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.m.m_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import app.home.ContextLoadHandler
import app.home.HomeCallback
import app.home.ResultHandler
import app.home.ScanListHandler
import app.list.CallbackDispatcher
import org.json.JSONException
import reactive.ConsumerFunction
import reactive.ConsumerListener
import app.report2.ReportViewModelCallback
import app.repository.CacheSaveLambda
import app.repository.ContextRefreshLambda
import app.repository.DocumentCacheLambda
import app.repository.PostUploadFunction
import app.repository.ProfanityCheckFunction
import app.repository.ScanClassIdLambda
import i1.d_2 as BridgeMessage
import i1.h as BridgeMessageListener
import app.adapter4.m_2 as BridgeReplyProxy

/**
 * Adapter kết hợp interface cho các callback kiểu lambda, object, ...
 */
class CallbackAdapter(target: Any, type: Int) : ConsumerListener<Any?>, i_2.a_2, m_2.b_2.a_2, BridgeMessageListener, ConsumerFunction<Any, Any> {

    /**
     * Receiver of every forwarded call; its runtime type must fit both the override being called
     * and the kind.
     */
    val target: Any
    /**
     * Chooses a branch in accept or apply. A value missing from a table goes to that table's else
     * branch.
     */
    val kind: Int

    init {
        this.target = target
        this.kind = type
    }

    @Throws(JSONException::class)
    override fun a(webView: WebView, message: BridgeMessage, uri: Uri, isMainFrame: Boolean, replyProxy: BridgeReplyProxy) {
        (target as WebViewBridgeInterface).onHandleCallback(webView, message, uri, isMainFrame, replyProxy)
    }

    /**
     * Kinds 2, 3, 4, 18 and 21 to 26 are not listed here, so they go to ContextRefreshLambda. For
     * example, kind 3 becomes (target as ContextRefreshLambda).invoke(obj).
     */
    override fun accept(obj: Any?) {
        when (kind) {
            // Some pairs, such as 0 and 1, cast to the same type; the target's own type field then
            // decides what happens.
            0 -> (target as ModerationCallback).invoke(obj)
            1 -> (target as ModerationCallback).invoke(obj)
            5 -> (target as ReportViewModelCallback).invoke(obj)
            6 -> (target as ReportViewModelCallback).invoke(obj)
            7 -> (target as AuthStatusHandler).invoke(obj)
            8 -> (target as ErrorHandler).invoke(obj)
            9 -> (target as ErrorHandler).invoke(obj)
            10 -> (target as HomeCallback).invoke(obj)
            11 -> (target as HomeCallback).invoke(obj)
            12 -> (target as ResultHandler).invoke(obj)
            13 -> (target as ScanListHandler).invoke(obj)
            14 -> (target as ResultHandler).invoke(obj)
            15 -> (target as ResultHandler).invoke(obj)
            16 -> (target as ContextLoadHandler).invoke(obj)
            17 -> (target as ResultHandler).invoke(obj)
            19 -> (target as ContextLoadHandler).invoke(obj)
            20 -> (target as ResultHandler).invoke(obj)
            27 -> (target as CallbackDispatcher).invoke(obj)
            else -> (target as ContextRefreshLambda).invoke(obj)
        }
    }

    /**
     * The !! after the whole when turns a null handler result into a NullPointerException. Kind 18
     * also asserts its own result.
     */
    override fun apply(obj: Any): Any {
        return when (kind) {
            18 -> (target as DispatchLambda).invoke(obj)!!
            21 -> (target as CallbackDispatcher).invoke(obj)
            // For kinds 22 and 23, obj must already be the named error model, or the cast throws.
            22 -> (target as PostUploadFunction).invoke(obj as com.jalbevan.giaibai.model.CheckPhotoProfanityWordError)
            23 -> (target as ProfanityCheckFunction).invoke(obj as com.jalbevan.giaibai.model.CheckProfanityWordError)
            24 -> (target as CallbackDispatcher).invoke(obj)
            25 -> (target as ScanClassIdLambda).invoke(obj)
            26 -> (target as DocumentCacheLambda).invoke(obj)
            else -> (target as CacheSaveLambda).invoke(obj)
        }!!
    }

    /**
     * Hands the target, cast to m_2, and the display to the static m_2.a.
     */
    override fun onDefaultDisplayChanged(display: Display) {
        m_2.a(target as m_2, display)
    }

    /**
     * outputBuffer must be a k_2 at runtime for this cast to succeed.
     */
    override fun releaseOutputBuffer(outputBuffer: i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, outputBuffer as com.applovin.exoplayer2.i.k_2)
    }
}
