/*
 * One class implements many unrelated callback, listener, loader and factory interfaces, and each
 * callback casts the held target to the concrete type it needs, so an instance only works for
 * callbacks matching the object it was built with. The kind value picks the branch where one
 * callback serves several screens: refreshData, button, onChange and toString switch on it, while
 * most other callbacks ignore it. Network actions such as deleting a post or comment, or liking a
 * post, subscribe a CallbackObserver to the API result and add it to the view model's disposables,
 * so the subscription lives as long as that view model. The secondary constructors build the
 * target themselves: a dialog URI, a null or empty list, or a thread pool. The companion object
 * builds that URI and returns null instead of throwing when building fails.
 */
package app.adapter2

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.r0_2
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.N_2
import dispatch.ConsumerDispatcher as CallbackConsumer
import app.appcompat.CompatDelegate
import app.base.BaseViewModel
import app.base.ViewHost
import app.bindings.InputBinding
import app.bindings.InputBindingImpl
import app.callbacks.DismissCallback
import app.callbacks.ItemButtonCallback
import app.callbacks.RefreshCallback
import app.callbacks.ScanPickCallback
import app.cameraconfig.ConfigDefaults
import app.common.SimpleConsumer
import app.data.repository.ConfirmListener
import app.data.repository.GiftCodeListener
import app.coroutines.PendingContinuation
import app.crash.CrashReporter
import app.createpost.CreatePostFragment
import app.dratador.DrataDorFragment
import app.executor.WorkerThreadFactory
import app.flowcontrol.AbortException
import app.functional.ValueConsumer
import app.gamerank.RankingFragment
import app.mapping.Mapper
import app.menu.MenuCallback
import app.menu.MenuContainer
import app.observers.CallbackObserver
import dialog.DialogHostFragment
import app.options.OptionsBuilder
import app.pager.PagerFragment
import app.pick.PickDialogFragment
import app.model.content.PickTab as PickType
import dispatch.ConsumerDispatcher as ConsumerWrapper
import app.repository.PostApiWrapper
import app.resources.ResourceHelper
import app.safety.CrashGuard
import app.scan.menu.CropSettings as FocusRegion
import app.sdk.SdkException
import app.sdk.SdkSettings
import app.selection.SelectIndexCallback
import app.report2.ReportDialogFragment as ChildSheetFragment
import social.viewmodel.SocialDetailCallback as DetailCallback
import app.streams.RefCollector
import app.streams.Stream
import app.streams.StreamCollector
import logging.DebugLog
import app.ui.DialogHelper
import app.viewcompat.InsetsListener
import app.viewcompat.MenuItemProvider
import app.viewcompat.UiVisibilityHelper
import app.viewcompat.ViewCompatHelper
import app.viewcompat.WindowInsetsHolder
import app.widgetutils.ViewHelper
import app.zoom.ZoomAttacher
import com.google.android.gms.internal.ads.av
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import app.moderation.ModerationCallback as MoreActionCallback
import dispatch.ConsumerDispatcher as MoreActionConsumer
import app.moderation.PostModerationDialog as MoreSheetFragment
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import kotlin.jvm.internal.Ref
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [kind] selects which behaviour applies to [target].
 */
class MultiHandler(@JvmField var target: Any?, @JvmField val kind: Int) : r0_2, RefreshCallback,
    SuccessContinuation<Any?, Void?>, Mapper, SelectIndexCallback, Stream, DialogCompleteListener,
    OnCompleteListener<Any?>, ItemButtonCallback, ModelLoaderFactory<Int, ParcelFileDescriptor>, j0_2, ObjectConstructor<Any?>, ScanPickCallback,
    InsetsListener, InverseBindingListener, DismissCallback, MenuCallback, ka.b_2, ValueSink, ConfirmListener, GiftCodeListener, app.ui.base.OnLoadMoreListener {

    /** A confirmed dialog runs the same action as a refresh (kind 19: delete the sheet's post or answer). */
    override fun onConfirm() = refreshData()

    /** A tapped list item is handled as its button. */
    override fun onItemClick(item: Any?) = button(item)

    /**
     * Every menu item is reported as not handled, and the target is never read.
     */
    override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
        return false
    }

    /**
     * The target must be a Constructor. Each call invokes its no-argument form, so every call
     * yields a new instance. Each reflective failure is rethrown unchecked, with a message that
     * names the constructor.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + app.reflect.ReflectionUtils.describe(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // InvocationTargetException only wraps what the constructor itself threw, so its cause
            // is passed on instead of the wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + app.reflect.ReflectionUtils.describe(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * Builds an Int-keyed loader on top of the registry's Uri-to-ParcelFileDescriptor loader. The
     * target must be Resources so that ResourceLoader can map a resource id to a Uri and delegate
     * to that inner loader.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Int, ParcelFileDescriptor> {
        val loader = registry.build(Uri::class.java, ParcelFileDescriptor::class.java)
        val resources = target as Resources
        return ResourceLoader(resources, loader)
    }

    override fun teardown() {
    }

    /**
     * Kind 12 stops the profile's refresh indicator and then reloads its view model. Every other
     * kind treats the target as the moderation sheet.
     */
    override fun refreshData() {
        when (kind) {
            12 -> {
                val activity = target as ProfileActivity
                activity.stopRefreshing()
                activity.viewModel.reload()
            }
            else -> {
                val sheet = target as MoreSheetFragment
                // A post takes priority: if both post and answer are set, only the post is
                // deleted. If neither is set, nothing happens and no loading dialog appears.
                if (sheet.post != null) {
                    val viewModel = sheet.viewModel
                    val id = sheet.post!!.id
                    // The loading dialog appears before the request starts. The observer passes
                    // the outcome to the two MoreActionCallback variants, which are bound to the
                    // same view model.
                    viewModel.dialog.showLoading()
                    // stateLazy.value is cast to PostApiWrapper, so any other value type fails
                    // here, before a request is made.
                    val result = (viewModel.stateLazy.value as PostApiWrapper).deletePost(id)
                    val observer = CallbackObserver(
                        1,
                        MoreActionConsumer(MoreActionCallback(viewModel, 2), 0),
                        ConsumerWrapper(MoreActionCallback(viewModel, 3), 20)
                    )
                    // Subscribing before adding to disposables means clearing the view model later
                    // also cancels a request that is still in flight.
                    result.subscribe(observer)
                    viewModel.disposables.add(observer)
                } else if (sheet.answer != null) {
                    val viewModel = sheet.viewModel
                    val id = sheet.answer!!.id
                    viewModel.dialog.showLoading()
                    // Answers are removed through deleteComment, and the observer uses callback
                    // variants 0 and 1 instead of 2 and 3.
                    val result = (viewModel.stateLazy.value as PostApiWrapper).deleteComment(id)
                    val observer = CallbackObserver(
                        1,
                        CallbackConsumer(MoreActionCallback(viewModel, 0), 28),
                        ConsumerWrapper(MoreActionCallback(viewModel, 1), 18)
                    )
                    result.subscribe(observer)
                    viewModel.disposables.add(observer)
                }
            }
        }
    }

    /**
     * Opens the pick dialog preloaded with the scan, converted at the scan's suggested page, as
     * the SCAN tab payload.
     */
    override fun showScanPicker(scanModel: ScanModel) {
        val activity = target as SolverDetailActivity
        val pickType = PickType.SCAN.build(scanModel.toScanModel(scanModel.suggestPage))
        val dialog = PickDialogFragment()
        // The arguments are set to a new Bundle and then read back; the null check only satisfies
        // the nullable getter.
        dialog.arguments = Bundle()
        val arguments = dialog.arguments
        if (arguments != null) {
            arguments.putSerializable("KEY_PICK_TYPE", pickType)
        }
        // The dialog is shown with an empty tag, so it cannot be told apart by tag from other
        // untagged fragments.
        dialog.show(activity.supportFragmentManager, "")
    }

    /**
     * Kind 3 is a ranking row. It opens the row's profile only when login state is exactly true
     * and the row has a user. A logged-in tap on a row without a user also lands on the login
     * screen.
     */
    override fun button(o: Any?) {
        when (kind) {
            3 -> {
                val model = o as GameRankModel
                val fragment = target as RankingFragment
                val context = fragment.requireContext()
                val loggedIn = fragment.viewModel.loginState.value
                val user = model.user
                if (loggedIn == true && user != null) {
                    val intent = Intent(context, ProfileActivity::class.java)
                    intent.putExtra("KEY_USER", user)
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            10 -> {
                val model = o as DrataDorModel
                val fragment = target as DrataDorFragment
                // Only an explicit false sends the user to login. A null login state falls through
                // to the diamond check.
                if (fragment.viewModel.loginState.value == false) {
                    val context = fragment.requireActivity()
                    context.startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    val user = fragment.viewModel.user.value as UserModel?
                    if ((user?.diamond ?: 0) < model.priceDiamond) {
                        val activity = fragment.requireActivity()
                        val message = fragment.requireActivity().getString(2131952040)
                        DialogHelper.showInfo(activity, message)
                    } else {
                        val activity = fragment.requireActivity()
                        val message = fragment.requireActivity()
                            .getString(2131951817, model.priceDiamond, model.vip)
                        // The confirmation carries the fragment and the model so the purchase can
                        // run once the user accepts.
                        DialogHelper.showConfirm(activity, message, av(14, fragment, model))
                    }
                }
            }
            else -> {
                // Every other kind treats the argument as a Number and truncates it, so 2.7
                // selects index 2. That index goes into the create-post view model.
                val index = (o as Number).toInt()
                val viewModel = (target as CreatePostFragment).viewModel
                viewModel.selectedIndex.set(index)
            }
        }
    }

    /**
     * Forwards to i(), which is the target cast to P_2.
     */
    override fun Q(builder: OptionsBuilder) {
        i().Q(builder)
    }

    /**
     * A user tap opens that user's profile only when login state is exactly true. A false or null
     * state opens login instead.
     */
    fun onUserClicked(user: UserModel) {
        val activity = target as SocialDetailActivity
        val loggedIn = activity.viewModel.loginState.value
        if (loggedIn == true) {
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", user)
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * When this sheet was opened as a child of a moderation sheet, the parent is dismissed before
     * the child, so both close together.
     */
    override fun dismissSheet(confirmed: Boolean) {
        val dialog = target as ChildSheetFragment
        if (dialog.parentFragment is MoreSheetFragment) {
            val parentFragment = dialog.parentFragment as MoreSheetFragment
            parentFragment.dismiss()
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }

    /**
     * The chosen crop region goes both to the focus overlay and to the view model.
     * postInvalidateOnAnimation redraws the overlay on the next animation frame instead of
     * immediately.
     */
    fun onScanResult(item: Any?) {
        val region = item as FocusRegion
        val activity = target as ScanActivity
        val focus = activity.binding.focusOverlay
        focus.type = region
        focus.postInvalidateOnAnimation()
        activity.viewModel.setCropSettings(region)
    }

    /**
     * Likes are sent only for logged-in users; anyone else is sent to login with no request made.
     * The observer pairs SimpleConsumer(24) with DetailCallback variant 3.
     */
    fun performAction(id: Int) {
        val activity = target as SocialDetailActivity
        if (activity.viewModel.loginState.value == true) {
            val viewModel = activity.viewModel
            val result = viewModel.api.likePost(id)
            val observer = CallbackObserver(
                1,
                SimpleConsumer(24),
                CallbackConsumer(DetailCallback(viewModel, 3), 19)
            )
            result.subscribe(observer)
            viewModel.disposables.add(observer)
        } else {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    // Keeps the action mode bar below the status bar and shows a guard view behind it.
    override fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        // The incoming top inset is kept so that a replacement insets object is built only when
        // the top actually changes.
        val originalTop = insets.top()
        val delegate = target as CompatDelegate
        var newTop = insets.top()
        val modeView = delegate.actionModeView
        var showGuard: Boolean
        // Without a visible action mode view that has margin layout params, showGuard ends false
        // and the guard, if one exists, is hidden below.
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            if (delegate.actionModeView.isShown) {
                // Both rects are created once and then reused on every later insets pass.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = Rect()
                    delegate.localInsetsRect = Rect()
                }
                val rect = delegate.insetsRect
                val localRect = delegate.localInsetsRect
                rect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val root = delegate.subDecor
                // The reflective method may be null. When it is null or its call throws, rect
                // keeps the raw insets copied just above.
                val method = ViewHelper.fitSystemWindowsMethod
                if (method != null) {
                    try {
                        method.invoke(root, rect, localRect)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = ViewCompatHelper.rootInsets(delegate.subDecor)
                val rootLeft = rootInsets?.left() ?: 0
                val rootRight = rootInsets?.right() ?: 0
                val marginsChanged: Boolean
                // The margins are compared first so the layout params are reassigned, and layout
                // requested, only when a value changed.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegate.context
                // A guard is created only when the top inset is positive and none exists yet. It
                // starts GONE, is as tall as the top margin, and takes the root's side insets as
                // its margins.
                if (top > 0 && delegate.statusGuard == null) {
                    val guard = View(context)
                    delegate.statusGuard = guard
                    guard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    val guard = delegate.statusGuard
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // An existing guard is resized only when its height or side margins differ
                        // from the current values.
                        if (height != topMargin || guardParams.leftMargin != rootLeft ||
                            guardParams.rightMargin != rootRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.statusGuard
                showGuard = guard != null
                // The colour is chosen only while the guard is not yet visible. It is one of two
                // colours, picked by a flag bit in the guard's system UI visibility.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    val guardView = delegate.statusGuard
                    guardView.setBackgroundColor(
                        if ((UiVisibilityHelper.systemUiVisibility(guardView) and 0x2000) != 0)
                            ResourceHelper.color(context, 2131099654)
                        else
                            ResourceHelper.color(context, 2131099653)
                    )
                }
                // When the action mode does not overlay the content and a guard exists, the top
                // inset is consumed. For example, a top of 63 reaches the children as 0.
                if (!delegate.overlayActionMode && showGuard) {
                    newTop = 0
                }
                if (marginsChanged) {
                    delegate.actionModeView.layoutParams = layoutParams
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
                delegate.actionModeView.layoutParams = layoutParams
            } else {
                showGuard = false
            }
        } else {
            showGuard = false
        }
        // Visibility is applied after every path, so a guard left from an earlier pass is hidden
        // once the action mode is gone.
        val guard = delegate.statusGuard
        if (guard != null) {
            guard.visibility = if (showGuard) View.VISIBLE else View.GONE
        }
        return ViewCompatHelper.dispatchInsets(
            view,
            if (originalTop != newTop) insets.replaceInsets(insets.left(), newTop, insets.right(), insets.bottom()) else insets
        )
    }

    /**
     * A scale step is applied unless it pushes further past a bound. At max scale a factor of 1.2
     * is rejected but 0.9 is applied, and at min scale 0.8 is rejected. The check uses the scale
     * before the step, so with max 3, a scale of 2.9 times 1.2 lands at 3.48.
     */
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as ZoomAttacher
        if ((attacher.getScale() < attacher.maxScale || scaleFactor < 1.0f) &&
            (attacher.getScale() > attacher.minScale || scaleFactor > 1.0f)
        ) {
            attacher.zoomMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.applyMatrix()
        }
    }

    /**
     * The target must be a Mapper. Its result is wrapped, and a null result becomes an empty
     * Optional.
     */
    override fun toOptional(input: Any?): Any? {
        return Optional.ofNullable((target as Mapper).toOptional(input))
    }

    /**
     * This and the other config lookups below pass this instance to ConfigDefaults and return its
     * answer unchanged.
     */
    override fun a0(option: c_2): O_2 {
        return ConfigDefaults.priorityOf(this, option)
    }

    override fun b(option: c_2): Boolean {
        return ConfigDefaults.contains(this, option)
    }

    override fun b0(option: c_2, defaultValue: Any?): Any? {
        return ConfigDefaults.retrieveOrDefault(this, option, defaultValue)
    }

    /**
     * Forwards the value unchanged to the target's ValueConsumer.
     */
    override fun c(value: Any?) {
        (target as ValueConsumer).accept(value)
    }

    override fun selectIndex(index: Int) {
        (target as PagerFragment).viewModel.onPageSelected(index)
    }

    // Collects the wrapped stream and ends quietly when it is aborted on behalf of this collector.
    override suspend fun collect(collector: StreamCollector) {
        // The ref is handed, together with the downstream collector, to RefCollector, which wraps
        // the target stream's emissions.
        val ref = Ref.ObjectRef<Any?>()
        try {
            (target as Stream).collect(RefCollector(ref, collector))
        } catch (e: AbortException) {
            // The owner is compared by identity, so an abort raised for an outer or different
            // collector keeps propagating.
            if (e.owner !== collector) {
                throw e
            }
        }
    }

    override fun f(option: c_2, priority: O_2): Any? {
        return ConfigDefaults.retrieveWithPriority(this, option, priority)
    }

    override fun i(): P_2 {
        return target as P_2
    }

    /**
     * Providers are notified of the menu only while the overflow menu is not showing. Iterating
     * the copy-on-write list walks a snapshot, so changes to it during dispatch do not break the
     * loop.
     */
    override fun onMenuModeChange(menu: MenuContainer) {
        val toolbar = target as Toolbar
        val presenter = toolbar.c.v
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (provider in toolbar.I.providers as CopyOnWriteArrayList<MenuItemProvider>) {
                (provider as N_2).a.s(menu)
            }
        }
    }

    override fun o(option: c_2): Any? {
        return ConfigDefaults.retrieve(this, option)
    }

    override fun onAdLoaded() {
        val holder = target as Ca.s0_2
        (holder.f as ma.a_2).b.put((holder.e as ka.c_2).a, holder.d as na.f_2)
    }

    /**
     * The exception is checked first, so a failed task always resumes with that failure. A task
     * cancelled without an exception cancels the continuation with a null cause. Otherwise the
     * task's result is resumed.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as PendingContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Errors from the observable are only logged, not rethrown.
     */
    override fun onError(throwable: Throwable) {
        DebugLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable)
    }

    override fun p(): Set<Any?> {
        return ConfigDefaults.options(this)
    }

    /**
     * Null settings yield an already-completed task and no reports are sent. Otherwise the
     * reporter is told the settings loaded, cached reports go out on its worker executor, and
     * unsentReportsHandled is completed. trySetResult does not throw if that result was already
     * set.
     */
    override fun then(settings: Any?): Task<Void?> {
        val task: Task<Void?>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val holder = target as av
            CrashReporter.onSettingsLoaded(holder.e as CrashReporter)
            val reporter = holder.e as CrashReporter
            reporter.controller.sendReports(null, reporter.worker.executor)
            reporter.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    /**
     * Only kind 2 holds a String target, which is returned as is. Every other kind uses the
     * default object string.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> target as String
            else -> super.toString()
        }
    }

    /**
     * The activity always finishes with result code -1. A null bundle becomes empty extras, so the
     * caller still receives an intent.
     */
    override fun finishWithResult(data: Bundle?, error: SdkException?) {
        val activity = (target as DialogHostFragment).activity!!
        val intent = Intent()
        intent.putExtras(data ?: Bundle())
        activity.setResult(-1, intent)
        activity.finish()
    }

    override fun onChange() {
        // Kind 25: the gift code field's text goes to its view model.
        if (kind == 25) {
            val giftCode = target as app.databinding.GiftCodeFragmentBinding
            giftCode.mViewModel?.promoCodeText?.set(TextViewBindingAdapter.getTextString(giftCode.editTextSearch))
            return
        }
        // Every kind other than 25 expects an InputBindingImpl. When the view model or its text
        // field is null, the typed text is dropped.
        val binding: InputBinding = target as InputBindingImpl
        val text = TextViewBindingAdapter.getTextString(binding.input)
        val viewModel = binding.viewModel
        if (viewModel != null) {
            val field = viewModel.text
            if (field != null) {
                field.set(text)
            }
        }
    }

    override fun z(option: c_2): Set<Any?> {
        return ConfigDefaults.priorities(this, option)
    }

    /**
     * The target is the dialog URI for the action, which may be null, and the kind is 0. Null
     * parameters are replaced by an empty Bundle before the URI is built.
     */
    constructor(parameters: Bundle?, action: String) : this(getUriForAction(parameters ?: Bundle(), action), 0)

    /**
     * Kind 26 gets a null target, and every other kind gets an empty list with an initial capacity
     * of 20.
     */
    constructor(kind: Int) : this(
        when (kind) {
            26 -> null
            else -> ArrayList<Any?>(20)
        },
        kind
    )

    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue, each task is handed
     * straight to an idle thread or a new one. Idle threads end after 60 seconds. This instance
     * has kind 13.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory),
        13
    )

    companion object {
        @JvmStatic
        fun getUriForAction(parameters: Bundle, action: String): Uri? {
            // Returns null without building anything while CrashGuard reports this class as
            // crashing. Any Throwable from building is reported to CrashGuard and also yields
            // null, so callers must handle null in both cases.
            if (CrashGuard.isCrashing(MultiHandler::class.java)) {
                return null
            }
            return try {
                // The host is the SDK domain with an "m." prefix, so a domain D becomes "m.D". The
                // path is the API version, then "/dialog/", then the action; version "vX" with
                // action "feed" gives "vX/dialog/feed".
                UriUtils.buildUri(
                    String.format("m.%s", SdkSettings.domain),
                    SdkSettings.apiVersion() + "/dialog/" + action,
                    parameters
                )
            } catch (e: Throwable) {
                CrashGuard.handle(MultiHandler::class.java, e)
                null
            }
        }
    }

    /** Kind 6: the notification list reached its end, so the next page loads. */
    override fun onLoadMore(page: Int) {
        (target as app.notify.ui.NotificationFragment).viewModel.loadPage(page)
    }
}
