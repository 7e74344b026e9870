/*
 * Packs three callback roles into one class that reuses the same three fields. As a listener, it
 * forwards them to a static dispatcher. As a future transform, it turns a finished capture result
 * into a batch of capture requests, each adjusted for template, flash and reuse of a cached
 * image's result, then submits them and returns one combined future. As a deferred task, it calls
 * on with the next index. Each role casts the fields to its own types, so an instance works only
 * in the role matching its construction.
 */
package com.applovin.exoplayer2.a

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.l0_2

import com.applovin.exoplayer2.ab_2

import r5.o_2

import u.F_2

import app.support.C4_2

class r_2(val index: Int, val config: Any, val requests: Any) :
    com.applovin.exoplayer2.l.p_2.a_2<b_2>, F.a_2<TotalCaptureResult, List<Any?>>, y3.b_2<Any?> {

    override fun invoke(o: b_2) {
        a_2.n(config as b_2.a_2, requests as ab_2, index, o)
    }

    override fun apply(result: TotalCaptureResult): o_2<List<Any?>> {
        val pipeline = config as F_2
        val futures: ArrayList<o_2<*>> = ArrayList()
        val requestBuilders: ArrayList<M_2> = ArrayList()
        for (request in requests as ArrayList<M_2>) {
            val requestBuilder = L_2(request)
            var captureResult: androidx.camera.core.impl.u_2? = null
            val templateType = request.c
            // template 5 requests may reuse the capture result of a cached image
            if (templateType == 5 && !pipeline.d.m.i()) {
                // captureResult stays null unless every nested check passes. A null result sends
                // the request to the template-choosing branch below.
                val zslControl = pipeline.d.m
                if (!zslControl.h()) {
                    val imageProxy = zslControl.o()
                    if (imageProxy != null && zslControl.x(imageProxy)) {
                        val imageInfo = imageProxy.w()
                        if (imageInfo is G.c_2) {
                            captureResult = imageInfo.a
                        }
                    }
                }
            }
            if (captureResult != null) {
                requestBuilder.h = captureResult
            } else {
                // If pipeline.a is 3 and f is false, the result is 4 whatever the request's
                // template. A request template of 1 gives -1. A template of -1 or 5 gives 2.
                val flashTemplate = if (pipeline.a == 3 && !pipeline.f) {
                    4
                } else if (templateType != -1 && templateType != 5) {
                    -1
                } else {
                    2
                }
                // -1 means the builder keeps the template it copied from the request.
                if (flashTemplate != -1) requestBuilder.c = flashTemplate
            }
            // index is the instance field, not the loop position. So either every request in the
            // batch gets the always-flash AE override, or none does.
            if (pipeline.e.b && index == 0 && pipeline.e.a) {
                val defaultBuilder = g0_2.c()
                defaultBuilder.m(
                    t.a_2.d0(CaptureRequest.CONTROL_AE_MODE),
                    CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                )
                requestBuilder.c(t.a_2(l0_2.a(defaultBuilder), 1))
            }
            // futures and requestBuilders are filled in the same order, one entry per request.
            futures.add(C4_2.a(t9.a_2(pipeline, requestBuilder)))
            requestBuilders.add(requestBuilder.d())
        }
        // All built requests are handed over together, only after the loop has prepared every one.
        pipeline.d.t(requestBuilders)
        return F.o_2(ArrayList(futures), true, l7.h.a())
    }

    override fun c(): Any? {
        (config as w3.g_2).d.a(requests as q3.i_2, index + 1, false)
        return null
    }
}
