/*
 * Adapts one target object to many callback interfaces at once, so a single class can stand in
 * wherever a consumer, resolver, bridge or buffer callback is needed. Each method casts target to
 * the one type it expects and forwards the call. accept and v also pick that type by kind, which
 * is set at construction. A target of the wrong type for the method or kind throws
 * ClassCastException.
 */
package app.profile

import I3.n_2

import androidx.concurrent.futures.CallbackToFutureAdapter
import io.reactivex.rxjava3.functions.Consumer

import actions.ActionHandler

import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView

import androidx.camera.core.impl.DeferrableSurface

import com.applovin.exoplayer2.c.i_2
import com.applovin.exoplayer2.i.k_2
import com.bumptech.glide.Glide
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.jalbevan.giaibai.model.Photo
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import events.EventHandler

import extensions.ContextExtensions

import i1.h

import items.ItemHandler

import app.adapter4.m_2

import org.json.JSONException

import photos.PhotoHandler
import photos.PhotoScreen

import responses.ResponseHandler

import results.ResultHandler

import tasks.IndexedTask
import tasks.ProviderTask

import updates.UpdateHandler

class CallbackDispatcher(
    val target: Any,
    val kind: Int
) :
    Consumer<Any>, da.a_2, CallbackToFutureAdapter.Resolver<Any?>, q.a_2, z5.d_2, com.applovin.exoplayer2.e.a_2.d_2, i_2.a_2, h {
    override fun accept(param: Any) {
        // Kind only chooses the cast. Kinds not listed, such as 13 or 22, fall to IndexedTask as
        // kind 7 does, and LAMBDA takes the lambda given to the secondary constructor.
        when (kind) {
            LAMBDA -> (target as (Any?) -> Unit).invoke(param)
            // ProfileViewModel hands ProfileCallback targets in with kinds 0 and 3 as its error
            // consumers.
            0, 1, 2, 3 -> (target as ProfileCallback).invoke(param)
            4, 5 -> (this.target as UpdateHandler).invoke(param)
            6 -> (target as ItemHandler).invoke(param)
            7 -> (target as IndexedTask).invoke(param)
            8, 9, 10, 11, 12 -> (target as EventHandler).invoke(param)
            14 -> (target as PhotoHandler).invoke(param)
            18, 19, 20, 21 -> (target as ResultHandler).invoke(param)
            26, 27 -> (target as ActionHandler).invoke(param)
            28 -> (target as ResponseHandler).invoke(param)
            else -> (target as IndexedTask).invoke(param)
        }
    }

    override fun apply_2(param: Any?): Any? {
        return (target as ProviderTask).invoke(param)
    }

    @Throws(JSONException::class)
    override fun a(
        webView: WebView, message: i1.d_2, uri: Uri, mainFrame: Boolean, replyProxy: m_2
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(webView, message, uri, mainFrame, replyProxy)
    }

    override fun b(param1: ImageView, param2: Any?) {
        val photo = param2 as Photo
        val bind_photo_in_library = target as PhotoScreen
        val _item = bind_photo_in_library.binding
        // The image loads only while the screen's context passes isValidContext; otherwise the
        // ImageView is left as it is.
        if (ContextExtensions.isValidContext(_item.root.context)) {
            Glide.with(
                bind_photo_in_library.binding.root.context
            ).load(photo.url).into(param1)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val _deferrable_surface: DeferrableSurface = target as DeferrableSurface
        // The completer is stored in the surface's f field under the lock held on its a field. The
        // returned string only labels the future.
        synchronized(_deferrable_surface.a) {
            _deferrable_surface.f = completer
        }
        return String.format("DeferrableSurface-close(%s)", target)
    }

    override fun releaseOutputBuffer(buffer: i_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as k_2)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }

    override fun v(container: n_2): Any? {
        // Kind 17 builds through the in-app messaging registrar; every other kind builds through
        // the display registrar.
        return when (kind) {
            17 -> FirebaseInAppMessagingRegistrar.a(target as FirebaseInAppMessagingRegistrar, container)
            else -> FirebaseInAppMessagingDisplayRegistrar.a(target as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    /** A consumer made from [block]: each value goes to it. */
    constructor(block: (Any?) -> Unit) : this(block, LAMBDA)

    companion object {
        /** The kind of a consumer made from a lambda. */
        const val LAMBDA = -100
    }
}
