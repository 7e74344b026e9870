/*
 * Runs deferred work for many unrelated callers through one Runnable. The integer kind picks a
 * branch, and that branch casts target and payload to the types it expects. A caller must
 * therefore pair each kind with matching objects, or the cast throws ClassCastException. Most
 * branches only forward the payload to a method of the target. A few carry their own logic: the
 * translate request checks, surface termination, camera use case setup and capture listener
 * pruning. Nothing is kept between runs; all state lives in target and payload.
 */
package app.scan.result2

import B.Y_2
import B.n0_2
import D.q_2
import Q.p_2
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.w0_2
import androidx.camera.core.impl.x0_2
import androidx.camera.core.impl.z0_2
import app.ranking.PageChangeListener
import app.callbacks2.DispatchLambda
import app.drawing.CropFragment
import app.profile.edit.CallbackAdapter
import app.translate.TranslateEmpty
import app.translate.TranslateFailureListener
import app.translate.TranslateFragment
import app.translate.TranslateLoading
import b6.s_2
import com.applovin.exoplayer2.l.w_2
import com.applovin.exoplayer2.m.o_2
import com.google.android.gms.internal.ads.E1_2
import com.google.android.gms.internal.ads.av
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import g.E_2
import i7.n_2
import java.io.File
import java.util.Date
import java.util.Random
import app.support.C4_2
import app.support.y6_2

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [payload].
 */
class TaskDispatcher(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The current item is read when the task runs, not when it was created, so a posted
            // task reports the page shown at run time.
            0 -> {
                val listener = target as PageChangeListener
                val fragment = payload as ScanResultFragment
                listener.onPageSelected(fragment.binding.viewPager.currentItem)
            }

            1 -> {
                (target as androidx.camera.view.d_2).c.n.a(payload as n0_2)
            }

            // h and g are cleared only if h is the very same object as the payload, compared by
            // identity. A different object stored in h is therefore left in place. l is called
            // once and then dropped, so a second run cannot call it again.
            2 -> {
                val implementation = target as p_2
                val request = implementation.h
                if (request != null && request === payload as n0_2) {
                    implementation.h = null
                    implementation.g = null
                }
                val listener = implementation.l
                if (listener != null) {
                    listener.d()
                    implementation.l = null
                }
            }

            3 -> {
                val fragment = target as TranslateFragment
                val vm = fragment.viewModel
                val text = payload as String
                val isBlank = text.isBlank()
                val empty = TranslateEmpty
                val state = vm.state
                val infoText = vm.infoText
                // Checks run in order: the blank-text case first, then unsupported, then
                // unchanged text.
                if (isBlank) {
                    // Both empty cases post TranslateEmpty with a message and leave lastText
                    // unchanged.
                    state.postValue(empty)
                    infoText.set("Không có chữ để dịch.\nHãy sửa bên trên hoặc chụp lại.")
                } else if (!vm.hasEnglish) {
                    state.postValue(empty)
                    infoText.set("Không tìm thấy từ tiếng anh để dịch.\nHãy sửa bên trên hoặc chụp lại.")
                } else if (!text.equals(vm.lastText)) {
                    // lastText is set before the request starts, so a second run with the same
                    // text is skipped while this one is in flight.
                    vm.lastText = text
                    state.postValue(TranslateLoading)
                    val translation = vm.translation
                    val conditions = vm.conditions
                    val task = translation.g.continueWithTask(n_2.INSTANCE, E1_2(22, translation, conditions))
                    val onTranslated = DispatchLambda(vm, text, 11)
                    // On success, the result goes through DispatchLambda together with the source
                    // text. On failure, TranslateFailureListener runs and lastText is reset, so
                    // the same text no longer matches and can be sent again.
                    task.addOnSuccessListener(CallbackAdapter(onTranslated, 2))
                        .addOnFailureListener(TranslateFailureListener(vm, 0))
                        .addOnFailureListener { vm.lastText = "" }
                }
            }

            4 -> {
                // From API 28, createAsync gives a main-looper handler whose messages are not held
                // back by synchronous barriers. Older versions use a plain handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is 1000, so the random part is 0 to 999 and the post waits 5000 to
                // 5999 ms. For example, a draw of 250 gives 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                val context = payload as Context
                handler.postDelayed(T0.h(context, 0), (delay + 5000).toLong())
            }

            5 -> {
                val surface = target as DeferrableSurface
                val stackTrace = payload as String
                // get() waits for surface.e to finish. Only if it finishes normally is the
                // termination recorded, with counter n decremented and the current value of m.
                try {
                    surface.e.get()
                    surface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated")
                } catch (exception: Exception) {
                    q_2.b(
                        "DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace"
                    )
                    synchronized(surface.a) {
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, java.lang.Boolean.valueOf(surface.c), Integer.valueOf(surface.b)
                        )
                        throw IllegalArgumentException(message, exception)
                    }
                }
            }

            6 -> {
                ((target as av).d as androidx.lifecycle.MutableLiveData<Any?>).setValue(payload as d0_2)
            }

            7 -> {
                val observer = target as d0_2
                // The payload reaches observer.b only while observer.a.get() returns true;
                // otherwise it is dropped.
                if (observer.a.get()) {
                    val result = payload as e0_2
                    observer.b.c(result.a)
                }
            }

            // Kinds 8 to 16 only cast target and payload and pass both to a static method of the
            // target's class.
            8 -> {
                com.applovin.exoplayer2.b.g_2.a_2.a(target as com.applovin.exoplayer2.b.g_2.a_2, payload as String)
            }

            9 -> {
                w_2.a(target as w_2, payload as w_2.b_2)
            }

            10 -> {
                com.applovin.exoplayer2.m.n_2.a_2.j(target as com.applovin.exoplayer2.m.n_2.a_2, payload as String)
            }

            11 -> {
                com.applovin.exoplayer2.m.n_2.a_2.f(target as com.applovin.exoplayer2.m.n_2.a_2, payload as o_2)
            }

            12 -> {
                com.applovin.exoplayer2.m.n_2.a_2.g(target as com.applovin.exoplayer2.m.n_2.a_2, payload as Exception)
            }

            13 -> {
                val signals = payload as BiddingSignals
                BiddingBaseManager.a(target as BiddingBaseManager, signals)
            }

            14 -> {
                BiddingBaseManager.b(target as BiddingBaseManager, payload as String)
            }

            15 -> {
                ShowOperationState.b(target as ShowOperationState, payload as String)
            }

            16 -> {
                ShowOperationState.d(target as ShowOperationState, payload as UnityAds.UnityAdsShowCompletionState)
            }

            17 -> {
                val task = payload as Runnable
                val executor = target as E_2
                // executor.c() runs in finally, so it happens even when the task throws. The
                // exception still propagates out of run().
                try {
                    task.run()
                } finally {
                    executor.c()
                }
            }

            18 -> {
                val listener = target as PageChangeListener
                val fragment = payload as ScanResultFragment
                listener.onPageSelected(fragment.binding.viewPager.currentItem)
            }

            19 -> {
                (target as k0.c_2).k(payload as Typeface)
            }

            20 -> {
                val workId = payload as t1.h
                (target as l1.e_2).b(workId, false)
            }

            21 -> {
                val processor = target as l1.o_2
                val future = payload as v1.j_2
                // The future is cancelled, with interruption allowed, only when processor.s.c is a
                // v1.a_2.
                if (processor.s.c is v1.a_2) {
                    future.cancel(true)
                }
            }

            22 -> {
                val experiment = payload as s_2
                val headless = target as l6.a_2
                try {
                    y6_2.a("Updating active experiment: " + experiment.toString())
                    val abtClient = headless.a
                    v5.b_2.g
                    // H() is passed to Date as milliseconds since the epoch.
                    val info = v5.b_2(
                        experiment.G(),
                        experiment.L(),
                        experiment.J(),
                        Date(experiment.H()),
                        experiment.K(),
                        experiment.I()
                    )
                    abtClient.d()
                    v5.b_2.d(info.c())
                    val list = ArrayList<Any?>()
                    val map = info.c()
                    // triggerEvent is taken out of this map before it is converted and handed to
                    // abtClient.a.
                    map.remove("triggerEvent")
                    list.add(v5.b_2.a(map))
                    abtClient.a(list)
                } catch (e: v5.a_2) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }

            23 -> {
                val listeners = target as List<*>
                val tracker = payload as r1.f_2
                // Each listener gets tracker.e stored in its d field, then d(e, state) is called
                // with that value. tracker.e is read again on every pass.
                for (item in listeners) {
                    val listener = item as q1.b_2
                    val state = tracker.e
                    listener.d = state
                    listener.d(listener.e, state)
                }
            }

            24 -> {
                CameraActivity.REQUEST_CODE
                val providerFuture = target as F.b_2
                val activity = payload as CameraActivity
                // get() blocks until the provider future has completed.
                val cameraProvider = providerFuture.get() as androidx.camera.lifecycle.c_2
                val preview: Y_2 = t1.j_2(2).c()
                preview.A(activity.binding.previewView.surfaceProvider)
                val cameraSelector = B.q_2.c
                val builder = X3.j_2(2)
                val option = W_2.d
                (builder.d as g0_2).m(option, 1)
                // imageCapture is assigned before binding, so it stays set even if the bind below
                // fails.
                activity.imageCapture = builder.s()
                try {
                    cameraProvider.f()
                    // On failure the exception is logged and activity.camera keeps its previous
                    // value.
                    activity.camera = cameraProvider.c(activity, cameraSelector, activity.imageCapture, preview)
                } catch (e: Exception) {
                    // binding failures are logged
                    Log.e("CameraActivity", "Use case binding failed", e)
                }
            }

            25 -> {
                val fragment = target as CropFragment
                val file = payload as File
                // callback may be null; resetState and closeScreen run either way, in that order.
                fragment.callback?.onPhotoSelected(PhotoSelected(file, ""))
                fragment.resetState()
                fragment.closeScreen()
            }

            26 -> {
                val cameraControl = target as u.i_2
                val sequenceId = cameraControl.u()
                F.k_2.e(
                    true,
                    C4_2.a(com.applovin.exoplayer2.a.d_2(cameraControl, sequenceId)),
                    payload as X.i_2,
                    l7.h.a()
                )
            }

            27 -> {
                val callbackHolder = (target as u.i_2).A
                val callbacks = callbackHolder.b as HashSet<Any?>
                val callback = payload as androidx.camera.core.impl.j_2
                // The callback is removed from both the set b and the map c, so the two stay in
                // step.
                callbacks.remove(callback)
                (callbackHolder.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            28 -> {
                val session = target as u.g_2
                // Listeners whose a(result) returns true are gathered first and removed after the
                // loop. Removing from the HashSet during the for-each loop would throw
                // ConcurrentModificationException.
                val finishList = HashSet<u.h>()
                val listeners = session.b as HashSet<u.h>
                for (listener in listeners) {
                    if (listener.a(payload as TotalCaptureResult)) {
                        finishList.add(listener)
                    }
                }
                if (!finishList.isEmpty()) {
                    listeners.removeAll(finishList)
                }
            }

            else -> {
                // Any kind outside 0 to 28 ends here and reports SESSION_ERROR_SURFACE_NEEDS_RESET
                // for the payload.
                val error = x0_2.SESSION_ERROR_SURFACE_NEEDS_RESET
                (target as w0_2).a(payload as z0_2, error)
            }
        }
    }
}
