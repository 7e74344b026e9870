/*
 * One class stands in for many single-method factories and callbacks. The integer type, fixed at
 * construction, chooses which static target each branching method delegates to. Extractor,
 * predicate, bundle, mapper and consumer methods branch on type, while the token and invocation
 * callbacks ignore it. Any type not listed in a method's branches falls to that method's else
 * case.
 */
package com.applovin.exoplayer2.e.c

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.e.B_2
import com.applovin.exoplayer2.e.h_2
import com.applovin.exoplayer2.e.i.ac_2
import com.applovin.exoplayer2.e.i.w_2
import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.g.e.g_2
import com.applovin.exoplayer2.j.i_2
import com.applovin.exoplayer2.m.o_2
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import app.base.ErrorLogger
import app.data.query.ScanContentFilter
import app.home.ContentIdMapper

// `type` selects which factory, predicate or callback this instance stands for.
class f_2(val type: Int) : l_2, g_2.a_2, com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, Pa.b_2<Any>, Pa.c_2<Any, Any> {

    override fun a(remappedProviderPath: Uri?, skipfilterMap: MutableMap<String, MutableList<String>>?): Array<h_2> {
        // Passes this instance along with both arguments, so the result may depend on type.
        return B_2.a(this, remappedProviderPath, skipfilterMap)
    }

    override fun createExtractors(): Array<h_2> {
        // Types 0 to 12 except 3 each pick one extractor set; for example, type 8 calls ac_2.e().
        // Type 3 and every unlisted type fall to B_2.b().
        return when (type) {
            0 -> b_2.e()
            1 -> com.applovin.exoplayer2.e.e.d_2.i()
            2 -> com.applovin.exoplayer2.e.f.d_2.e()
            4 -> com.applovin.exoplayer2.e.g.e_2.e()
            5 -> com.applovin.exoplayer2.e.g.g_2.g()
            6 -> com.applovin.exoplayer2.e.h.c_2.b()
            7 -> com.applovin.exoplayer2.e.i.a_2.b()
            8 -> ac_2.e()
            9 -> com.applovin.exoplayer2.e.i.c_2.b()
            10 -> com.applovin.exoplayer2.e.i.e_2.b()
            11 -> w_2.b()
            12 -> com.applovin.exoplayer2.e.j.a_2.d()
            else -> B_2.b()
        }
    }

    override fun evaluate(hasGlobalDecl: Int, ptrStackPtr: Int, globalDecl: Int, ptrSp: Int, fileContentMapSize: Int): Boolean {
        // Only type 3 uses d_2.f. Every other type, including the extractor types, uses g_2.c with
        // the same five arguments.
        return when (type) {
            3 -> com.applovin.exoplayer2.e.f.d_2.f(hasGlobalDecl, ptrStackPtr, globalDecl, ptrSp, fileContentMapSize)
            else -> g_2.c(hasGlobalDecl, ptrStackPtr, globalDecl, ptrSp, fileContentMapSize)
        }
    }

    override fun fromBundle(o: Bundle?): com.applovin.exoplayer2.g_2 {
        // Types 15 to 19 each restore through their own class. Any other type restores through
        // o_2.b.
        return when (type) {
            15 -> com.applovin.exoplayer2.i.a_2.b(o)
            16 -> com.applovin.exoplayer2.j.c_2.c_3.d(o)
            17 -> com.applovin.exoplayer2.j.c_2.e_2.b(o)
            18 -> i_2.b(o)
            19 -> com.applovin.exoplayer2.m.b_2.b(o)
            else -> o_2.b(o)
        }
    }

    override fun invokeCallback(invocation: Invocation?) {
        // Behaves the same for every type.
        SharedInstances.a(invocation)
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    // the mappers are function objects invoked through their erased signature
    @Suppress("UNCHECKED_CAST")
    override fun apply_2(p1: Any): Any {
        return when (type) {
            // Type 24 runs ScanContentFilter. Every other type runs ContentIdMapper.
            24 -> (ScanContentFilter as (Any) -> List<*>)(p1)
            else -> (ContentIdMapper as (Any) -> ArrayList<*>)(p1)
        }
    }

    override fun accept(p1: Any) {
        // Only type 23 acts, by constructing an ErrorLogger around p1, so p1 must then be a
        // Throwable or the cast throws. Types 25 to 27 and all others do nothing.
        when (type) {
            23 -> ErrorLogger(p1 as Throwable)
            25 -> Unit
            26 -> Unit
            27 -> Unit
            else -> Unit
        }
    }
}
