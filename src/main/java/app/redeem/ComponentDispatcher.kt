/*
 * Groups several unrelated single-method callbacks (an RxJava Consumer and Function, a success
 * listener, and methods that create extractors, restore from a Bundle and build components) into
 * one class, where the integer kind picks the target each method forwards to. accept, invoke and
 * onSuccess act the same for every kind. In each when, any kind that is not listed goes to its
 * else branch.
 */
package app.redeem

import I3.n_2

import android.os.Bundle

import androidx.camera.view.PreviewView

import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.l.m_2
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.jalbevan.giaibai.model.UserPermissionResponse
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import converters.ToArrayListMapper

import converters.ToArrayListMapper as ToListMapper

import app.support.y6_2

class ComponentDispatcher(
    val kind: Int
) : Consumer<Any>,
    Function<Any, Any>,
    l_2,
    z5.d_2,
    g_2.a_2<g_2>,
    OnSuccessListener<Any?>,
    p_2.b_2<Any?> {

    constructor(view: PreviewView) : this(2)

    override fun accept(value: Any) {
        // Values and errors routed here are ignored.
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            // Kinds 1 and 7 call the same mapper, once through its alias. The result must be an
            // ArrayList or the cast throws ClassCastException.
            1 -> ToListMapper.invoke(value) as ArrayList<*>
            7 -> ToArrayListMapper.invoke(value) as ArrayList<*>
            else -> UserPermissionResponse(null)
        }
    }

    override fun createExtractors(): Array<h_2> {
        return when (kind) {
            3 -> com.applovin.exoplayer2.e.a.a_2.e()
            else -> com.applovin.exoplayer2.e.b.b_2.d()
        }
    }

    override fun fromBundle(bundle: Bundle): g_2 {
        return when (kind) {
            9 -> com.applovin.exoplayer2.h.a.a_2.b(bundle)
            10 -> com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle)
            else -> com.applovin.exoplayer2.b.d_2.b(bundle)
        }
    }

    override fun invoke(value: Any?, flags: m_2) {
        // The value must be of the cast type for every kind, otherwise a ClassCastException is
        // thrown.
        com.applovin.exoplayer2.a.a_2.s(value as com.applovin.exoplayer2.a.b_2, flags)
    }

    override fun onSuccess(p0: Any?) {
        // A null ID still builds the message, with the text null in its place.
        y6_2.b("Starting InAppMessaging runtime with Installation ID " + (p0 as String?))
    }

    override fun v(p1: n_2): Any? {
        // Kinds 4 to 6 go to TransportRegistrar and 12 to FirebaseDynamicLinkRegistrar. Kinds 15
        // to 19, and every unlisted kind including 0, go to FirebaseSessionsRegistrar.
        return when (kind) {
            4 -> TransportRegistrar.c(p1)
            5 -> TransportRegistrar.b(p1)
            6 -> TransportRegistrar.a(p1)
            12 -> FirebaseDynamicLinkRegistrar.a(p1)
            15 -> FirebaseSessionsRegistrar.f(p1)
            16 -> FirebaseSessionsRegistrar.e(p1)
            17 -> FirebaseSessionsRegistrar.d(p1)
            18 -> FirebaseSessionsRegistrar.c(p1)
            19 -> FirebaseSessionsRegistrar.a(p1)
            else -> FirebaseSessionsRegistrar.b(p1)
        }
    }

}
