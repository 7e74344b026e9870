/*
 * Serves as one callback object for many unrelated interfaces: ticket-method clicks,
 * pull-to-refresh, image-save errors, barcode encoding, ad loading, rewards and two-way text
 * binding. Each constructor stores a different object in target, and each callback casts target
 * back to the type it expects. A holder therefore works only for the callback that matches how it
 * was built; any other callback fails its cast with ClassCastException. Apart from target, the
 * class keeps no state, and calls need no particular order.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import app.adapter.OnItemClickListener
import app.adcache.AdRegistry
import app.adload.AdLoadListener
import app.adload.AdUnit
import app.admob.LoadedAd
import app.admob.RewardedAdHolder
import app.adrequest.AdLoadContext
import consumer.ErrorConsumer
import app.ads3.TicketFailureHandler
import app.ads3.TicketFragment
import app.ads3.TicketSuccessHandler
import app.base.BaseView
import app.callback.ResultConsumer
import app.editor.ImageSaveView
import app.callback.RefreshHandler
import app.repository.EventRepository
import app.save.SaveErrorListener
import app.share.ShareConfirmListener
import app.support.ReviewAction
import app.ui.DialogHelper
import com.google.android.gms.internal.ads.f9_2
import com.jalbevan.giaibai.model.TicketMethodEnum
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.view.user.login.LoginActivity
import java.util.EnumMap
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix

open class ListenerHolder : androidx.databinding.InverseBindingListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    AdLoadListener, D3.o_2, SaveErrorListener, OnItemClickListener, r7.f_2 {
    /**
     * Set once by whichever constructor ran; its runtime type decides which callback can use this
     * holder.
     */
    val target: Any?

    constructor(target_: Any?) : super() {
        target = target_
    }

    /**
     * sourceId is not stored; onRefresh() forwards to this handler.
     */
    constructor(handler: RefreshHandler, sourceId: Int) : super() {
        target = handler
    }

    /**
     * Stores a new counter starting at zero.
     */
    constructor(owner: E.g_2) : super() {
        target = AtomicInteger(0)
    }

    constructor(quirks: Da.q0_2) : super() {
        // target is null when the quirk list has no AeFpsRangeLegacyQuirk; otherwise it holds that
        // quirk's a.
        val quirk = quirks.d(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
            target = null
        } else {
            target = quirk.a
        }
    }

    /**
     * Type 9 stores an empty Stack, and type 11 the object whose l() the barcode callback
     * delegates to; every other value picks by SDK level, with API 26 or higher taking the first
     * branch.
     */
    constructor(type: Int) : super() {
        when (type) {
            9 -> target = Stack<Any?>()
            11 -> target = y7.g_2(0)
            else -> target = if (Build.VERSION.SDK_INT >= 26) {
                v0.n_2(this)
            } else {
                v0.m_2(this)
            }
        }
    }

    // OnItemClickListener
    override fun onItemClick(item: Any?) {
        // Checks run in a fixed order: login first, then the waiting time, then exhaustion, and
        // only then the method dispatch.
        val model = item as TicketMethodModel
        val fragment = target as TicketFragment
        val viewModel = fragment.viewModel
        // Only an explicit false sends the user to login; a null login state falls through to the
        // later checks.
        if (viewModel.isLogin.get() == false) {
            val context: Context = fragment.requireActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else if (model.availableInSeconds > 0) {
            val activity = fragment.requireActivity()
            val message = fragment.requireActivity().getString(2131951751, model.timeRemain)
            DialogHelper.showMessage(activity, message)
        } else if (model.remaining == 0 && model.availableInSeconds <= 0
            && model.delayDurationInSeconds < 0) {
            // Reached, for example, with remaining 0, availableInSeconds 0 and
            // delayDurationInSeconds -1: no ticket is left and no wait applies.
            val activity = fragment.requireActivity()
            val message = fragment.requireActivity().getString(2131951860)
            DialogHelper.showMessage(activity, message)
        } else {
            when (model.method) {
                TicketMethodEnum.VIEW_ADS -> {
                    val ticketViewModel = fragment.viewModel
                    // The loading state is shown before the request is sent; the success and
                    // failure handlers both get the view model.
                    ticketViewModel.fragment.showLoading()
                    val request = (ticketViewModel.repository.value as EventRepository)
                        .requestTicket(model.method.method)
                    val onSuccess = TicketSuccessHandler(ticketViewModel, model, 0)
                    val successConsumer = ResultConsumer(onSuccess, 13)
                    val onFailure = TicketFailureHandler(ticketViewModel, 2)
                    val errorConsumer = ErrorConsumer(onFailure, 4)
                    // Success values go to successConsumer and errors to errorConsumer; the
                    // observer is added to the view model's disposables so it can be disposed
                    // together with them.
                    val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(successConsumer, errorConsumer)
                    request.subscribe(observer)
                    ticketViewModel.disposables.add(observer)
                }
                TicketMethodEnum.SHARE_FACEBOOK -> {
                    // The share SDK's dialog is not on this build; the share's result claims the waiting method.
                    fragment.pendingTicketMethod = model
                    val shareDialog: Any? = null
                    val shareCallback = f9_2(26, fragment, model, false)
                    val activity = fragment.getBaseActivity()
                    val message = fragment.requireActivity().getString(2131951743)
                    DialogHelper.showConfirm(activity, message, ShareConfirmListener(fragment, shareDialog, shareCallback))
                }
                TicketMethodEnum.REVIEW_APP -> {
                    // Again stores the pending method first, then asks for confirmation; no ticket
                    // request is sent from this branch.
                    fragment.pendingTicketMethod = model
                    val activity = fragment.getBaseActivity()
                    val message = fragment.requireActivity().getString(2131951742)
                    DialogHelper.showConfirm(activity, message, ReviewAction(fragment))
                }
                else -> {
                }
            }
        }
    }

    // refresh listener
    override fun onRefresh() {
        (target as RefreshHandler).onRefresh()
    }

    /**
     * Accessibility stub: no virtual node is ever provided.
     */
    open fun b(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    open fun c(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Returns false, so no accessibility action is reported as handled.
     */
    open fun d(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // SaveErrorListener
    override fun onError(e: Exception) {
        // The incoming exception is not passed on; the view always gets this fixed message.
        val error = Exception("L\u1ed7i l\u01b0u h\u00ecnh xin h\u00e3y th\u1eed l\u1ea1i.")
        (target as ImageSaveView).showError(error)
    }

    // barcode writer: UPC-A is written as EAN-13 with a leading 0
    override fun l(
        contents: String?,
        format: BarcodeFormat?,
        hints: EnumMap<*, *>?
    ): BitMatrix {
        // Every format other than UPC_A is rejected with IllegalArgumentException.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // For example, the 12-digit "036000291452" becomes the 13-digit "0036000291452", which is
        // then encoded as EAN-13.
        val input = "0$contents"
        return (target as y7.g_2).l(
            input,
            BarcodeFormat.EAN_13,
            hints
        )
    }

    // AdLoadListener
    override fun onAdLoaded() {
        // Stores the loaded ad in the registry's ads, keyed by the id of its ad unit.
        val context = target as AdLoadContext
        (context.registry as AdRegistry).ads.put((context.adUnit as AdUnit).id, context.ad as LoadedAd)
    }

    // reward listener
    override fun onUserEarnedReward(rewardItem: S3.b_2) {
        (target as RewardedAdHolder).callback.onUserEarnedReward()
    }

    // two-way binding listener: copies the input text into the view model
    override fun onChange() {
        // Copies the current reasonInput text into the view model's banEndText; if the view model
        // or that field is null, the change is dropped.
        val view = target as AccountLockBinding
        val data = TextViewBindingAdapter.getTextString(view.reasonInput)
        val model = view.viewModel
        if (model != null) {
            val field = model.banEndText
            if (field != null) {
                field.set(data)
            }
        }
    }
}
