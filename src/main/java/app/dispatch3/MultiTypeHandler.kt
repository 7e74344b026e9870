/*
 * Routes many unrelated listener callbacks through one object. Each callback casts the shared
 * `target` field to the type it expects and forwards the call to it. The integer `type` chooses
 * the backing object in the one-argument constructor and chooses the branch in onItemClick and
 * onConfirm; the other callbacks ignore it and rely on the caller having stored the right object.
 * The callbacks connect Retrofit results to coroutines, start RxJava singles, feed two-way data
 * binding, apply window insets, show AppLovin interstitials and forward camera config lookups to
 * the static helpers in `z`. If a callback runs on a handler whose `target` has the wrong type, it
 * throws at its cast.
 */
package app.dispatch3

import B.w_2
import B.z
import F5.n_2
import F5.p_2
import retrofit2.Response
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Intent
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.v_2
import androidx.databinding.InverseBindingListener
import app.answers.SocialTabFragment
import app.ban.BanFragment
import app.base.BaseActivity
import app.base.LoadingFragment
import app.profile.edit.CallbackAdapter
import app.callbacks2.DispatchLambda
import app.callbacks2.GameEventCallback
import app.callbacks3.TaskCallback
import app.createpost.CreatePostFragment
import app.createpost.ItemType
import app.data.repository.ClickListener2
import app.data.repository.ConfirmListener
import app.data.repository.GiftCodeListener
import app.data.repository.ItemClickListener
import app.data.repository.ScanResultListener
import app.databinding.CreatePostBindingImpl
import dialogs.SuggestDialog
import app.diamond.GameType
import app.handlers.DialogResultCallback
import app.list.CallbackDispatcher
import app.model.content.PickTab
import app.pick.PickDialogFragment
import app.repository.UserRepository
import app.rx.functions.ConsumerOnSuccess
import app.rx.functions.PurchaseCallback
import app.scan.result.ScanResultSheet
import app.scan2.ScanDialogFragment
import app.solver2.SolverCallback
import app.ui.DialogHelper
import app.ui.base.OnLoadMoreListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.material.appbar.AppBarInsetsLayout as AppBarLayout
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.model.QuestStatusEnum
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.MainActivity
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import effects.EffectWrapper as Effect
import f6.m_2
import app.util3.W_2
import u.w0_2
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.OnApplyWindowInsetsListener
import kotlin.jvm.functions.Function4 as r_2

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.TimeoutException

class MultiTypeHandler(
    @JvmField val type: Int, flag: Boolean
) : ScanResultListener, Callback<Any?>, OnApplyWindowInsetsListener, ConfirmListener, GiftCodeListener, SolverCallback, OnLoadMoreListener, v_2, m_2, InverseBindingListener, MaxAdListener, ItemClickListener, W_2, org.chromium.net.c_2, ClickListener2, w0_2, app.data.repository.SelectionListener {

    /**
     * Public and mutable, so a caller can set it after construction. Each callback casts it when
     * it runs, so replacing it changes only the callbacks that run afterwards.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the given target as it is. Null is accepted here, but any callback that later casts
     * it to a non-null type fails at the cast.
     */
    constructor(target: Any?, type: Int) : this(type, false) {
        this.target = target
    }

    // The backing object depends on the handler type
    constructor(type: Int) : this(type, false) {
        // Example: type 16 gives an empty HashMap, and any unlisted type such as 0 gives an empty
        // HashSet. That HashSet is the only target shape getItems accepts.
        when (type) {
            // Type 21 picks its factory by SDK level: h0.o_2() on API 24 and above, and B5.c_2(17)
            // on older devices.
            21 -> if (Build.VERSION.SDK_INT >= 24) {
                target = h0.o_2()
            } else {
                target = B5.c_2(17)
            }
            17 -> {
                // Each handler creates its own lock object for d_2, so two handlers never share
                // one.
                val lock = Any()
                target = androidx.camera.core.impl.d_2(lock)
            }
            16 -> target = HashMap<Any, Any>()
            else -> target = HashSet<Any>()
        }
    }

    override fun B(): Float = 1.0f

    @Throws(IOException::class)
    override fun D(): FileChannel {
        val pfd = target as ParcelFileDescriptor
        if (pfd.statSize == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }
        val autoStream = ParcelFileDescriptor.AutoCloseInputStream(pfd)
        return autoStream.channel
    }

    override fun onLoadMore(page: Int) {}

    /**
     * Shows progress on the ban view's activity, then subscribes to the logout Single.
     * ConsumerSingleObserver takes the success consumer first (CallbackAdapter) and the error
     * consumer second (TaskCallback wrapping CallbackDispatcher).
     */
    override fun loadViewModelData() {
        val viewModel = (target as BanFragment).viewModel
        (viewModel.view.activity as BaseActivity).showProgress()
        val result = (viewModel.lazyBanStatus.value as UserRepository).logout()

        val consumer = CallbackAdapter(viewModel, 7)
        val errorConsumer = CallbackDispatcher(viewModel, 15)
        val errorCb = TaskCallback(errorConsumer, 28)
        val callback = ConsumerSingleObserver(consumer, errorCb)

        // The observer is also the Disposable for this subscription. Adding it to the view model's
        // disposables lets it be disposed together with the other subscriptions there.
        result.subscribe(callback)
        viewModel.disposables.add(callback)
    }

    /**
     * The page picker opens only when the document has at least one page with content and the
     * fragment still has an activity. A null document, a null page list or an empty page list
     * shows a fixed error dialog instead. A detached fragment with pages does nothing.
     */
    override fun onScanResult(result: ScanModel) {
        val documentModel = result.document
        val pages = documentModel?.listPageHasContent as Collection<*>?
        val fragment = target as ScanDialogFragment

        if (pages != null && !pages.isEmpty()) {
            val act = fragment.activity
            if (act != null) {
                val suggestPage: Int
                // A positive suggested page wins; otherwise the view model's page string is
                // parsed, and null or empty gives 0. A non-numeric string throws
                // NumberFormatException.
                if (result.suggestPage > 0) {
                    suggestPage = result.suggestPage
                } else {
                    val page = fragment.viewModel.pageNumberInput.get() as String?
                    suggestPage = if (!page.isNullOrEmpty()) Integer.parseInt(page) else 0
                }

                // The chosen page goes into a copy of the scan model, which is wrapped as the SCAN
                // pick type and passed in the dialog arguments under KEY_PICK_TYPE.
                val pickType = PickTab.SCAN.build(result.toScanModel(suggestPage))
                val dialog = PickDialogFragment()
                dialog.arguments = Bundle()
                val args = dialog.arguments
                if (args != null) {
                    args.putSerializable("KEY_PICK_TYPE", pickType)
                }
                // Results from the picker come back through an Effect that wraps the scan
                // fragment.
                dialog.resultListener = Effect(fragment, 2)
                dialog.show(act.supportFragmentManager, "")
            }
        } else {
            // requireActivity throws if the fragment is detached, unlike the nullable lookup in
            // the branch above.
            val activity = fragment.requireActivity()
            val message = "Sách này đang được cập nhập."
            DialogHelper.showErrorMessage(activity, message)
        }
    }

    override fun onItemClick(item: Any?) {
        when (type) {
            13 -> {
                val it = item as ItemType
                val fragment = target as CreatePostFragment
                // Dispatches on the enum ordinal, so reordering the ItemType constants changes
                // which action runs. Ordinals above 3 do nothing.
                when (it.ordinal) {
                    0 -> {
                        val dialog = SuggestDialog()
                        dialog.arguments = Bundle()
                        dialog.resultListener = DialogResultCallback(fragment, 18)
                        dialog.show(fragment.requireActivity().supportFragmentManager, "")
                    }
                    1 -> {
                        // A null photo list counts as 0. Example: 2 or more selected photos always
                        // show an error. Exactly 1 photo shows a different error for NORMAL users.
                        // Otherwise (0 photos, or 1 photo for any other or unknown user type) the
                        // camera opens with request code 101, and its result returns to the
                        // fragment's onActivityResult.
                        val list = fragment.viewModel.selectedPhotos.value as ArrayList<*>?
                        var count = 0
                        if (list != null) {
                            count = list.size
                        }
                        if (count >= 2) {
                            DialogHelper.showErrorMessage(fragment.requireActivity(), fragment.requireActivity().getString(2131951919))
                        } else if (count == 1 && (fragment.viewModel.currentUser.value as UserModel?)?.type == UserTypeEnum.NORMAL) {
                            DialogHelper.showErrorMessage(fragment.requireActivity(), fragment.requireActivity().getString(2131951917))
                        } else {
                            fragment.startActivityForResult(Intent(fragment.requireContext(), CameraActivity::class.java), 101)
                        }
                    }
                    2 -> fragment.openGallery()
                    3 -> fragment.openFilePicker()
                }
            }
            2 -> {
                val quest = item as QuestModel
                val activity = target as KnifeShootGameActivity
                // A CLAIMED quest shows an error. Otherwise the quest score is compared with
                // today's score. Example: score 50 against todayScore 60 starts the claim, while
                // score 50 against 40 shows a different error message.
                if (quest.status == QuestStatusEnum.CLAIMED) {
                    val msg = activity.getString(2131951772)
                    DialogHelper.showErrorMessage(activity, msg)
                } else {
                    val score = quest.score
                    val viewModel = activity.viewModel
                    if (score <= viewModel.todayScore.get()) {
                        val questId = quest.id
                        (viewModel.view as BaseActivity).showProgress()
                        // The game id is sent as a string. Success goes to PurchaseCallback
                        // wrapping the DispatchLambda that carries the quest id. Errors go to
                        // ConsumerOnSuccess wrapping GameEventCallback. The observer is tracked in
                        // the view model's disposables.
                        val repository = viewModel.repository.claimQuest(GameType.KNIFE_SHOOT.id.toString(), questId)
                        val consumerSuccess = DispatchLambda(0, questId, viewModel)
                        val errorC = PurchaseCallback(consumerSuccess, 6)
                        val completeC = GameEventCallback(viewModel, 7)
                        val succC = ConsumerOnSuccess(completeC, 7)
                        val callback = ConsumerSingleObserver(errorC, succC)
                        repository.subscribe(callback)
                        viewModel.disposables.add(callback)
                    } else {
                        val msg = activity.getString(2131951991)
                        DialogHelper.showErrorMessage(activity, msg)
                    }
                }
            }
            else -> {
                (item as Number).toInt()
                // Any type other than 13 or 2 lands here. The item must be a Number or the cast
                // throws, and the whole feed is then rebound.
                val fragment = target as SocialTabFragment
                fragment.feedAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun Q(callback: app.options.OptionsBuilder) {
        z.b(this, callback)
    }

    /**
     * Bridges a Retrofit callback into a suspended coroutine, so `target` must be the continuation
     * waiting on this call. A 2xx response resumes with the body, which may be null. Any other
     * status resumes with an HttpException that carries the response. Retrofit calls only one of
     * onResponse or onFailure per call, so the continuation is resumed once.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.isSuccessful
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (successful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onSelected(position: Int) {}

    /**
     * Marks the content as selected first and then loads its details. The view model is read again
     * from the activity for each step.
     */
    override fun onContentSelected(contentModel: ContentModel) {
        val solverDetailActivity = target as SolverDetailActivity
        val solverDetailViewModel = solverDetailActivity.viewModel
        solverDetailViewModel.selectContent(contentModel)
        val solverDetailViewModel2 = solverDetailActivity.viewModel
        solverDetailViewModel2.loadContentDetail(contentModel)
    }

    /**
     * Network and conversion errors resume the continuation with a failure, so the awaiting
     * coroutine rethrows the throwable.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.failure(error))
    }

    /**
     * The insets are stored only when the app bar fits system windows; otherwise null is stored.
     * Drawing is enabled only when appBar.x is non-null and the top inset is positive. The insets
     * are returned unchanged, so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        var statusInset: WindowInsetsCompat? = null
        if (ViewCompat.getFitsSystemWindows(appBar)) statusInset = insets
        // Only refresh the layout when the applied insets actually changed
        if (!androidx.core.util.ObjectsCompat.equals(appBar.i, statusInset)) {
            appBar.i = statusInset
            appBar.setWillNotDraw(!(appBar.x != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }
        return insets
    }

    override fun Y() {}

    override fun a(result: TotalCaptureResult) {}

    /**
     * This lookup and the other camera config lookups (b, b0, f, o, z, p, Q) are forwarded to
     * static helpers in `z`, with this handler passed as the config.
     */
    override fun a0(option: androidx.camera.core.impl.c_2): O_2 = z.e(this, option)

    override fun b(option: androidx.camera.core.impl.c_2): Boolean = z.a(this, option)

    override fun b0(option: androidx.camera.core.impl.c_2, valueIfMissing: Any?): Any? = z.o(this, option, valueIfMissing)

    /**
     * NEW_TASK combined with CLEAR_TOP brings MainActivity forward and clears any activities
     * stacked above an existing instance. The extra KEY_OPEN_SOCIAL_LATEST is set to true for
     * MainActivity to read.
     */
    override fun openMainScreen() {
        val sheet = target as ScanResultSheet
        val context = sheet.requireActivity()
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("KEY_OPEN_SOCIAL_LATEST", true)
        context.startActivity(intent)
    }

    /**
     * Reloads the answers for the current post, passing the index straight through as the filter.
     */
    override fun setSocialFilter(index: Int) {
        val activity = target as SocialDetailActivity
        val viewModel = activity.viewModel
        viewModel.loadAnswers(viewModel.getCurrentPostId(), index)
    }

    /**
     * If controller.l is set and callbacks are registered, they are told the dismissal was AUTO
     * before teardown. Then controller.c is called with display.h, and both l and m are cleared,
     * so a repeated call skips the callback notification.
     */
    override fun d() {
        val display = target as d6.b_2
        val controller = display.j
        if (controller.l != null) {
            val callbacks = controller.m
            if (callbacks != null) {
                (callbacks as messagecallbacks.DisplayCallbacks).f(actions.DismissType.AUTO)
            }
        }
        val controller2 = display.j
        f6.f_2.a("Dismissing fiam")
        controller2.c(display.h)
        controller2.l = null
        controller2.m = null
    }

    // Read-only view of the backing set
    fun getItems(): Set<*> {
        // Works only when `target` is a HashSet. The result is a read-only view, not a copy: later
        // changes to the set show through it, and iterating the view is not covered by this lock.
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<*>)
        }
    }

    fun checkNoConfig() {
        if ((i() as l0_2).b0(v_2.h0, null) != null) {
            throw ClassCastException()
        }
    }

    override fun f(option: androidx.camera.core.impl.c_2, priority: O_2): Any? = z.p(this, option, priority)

    /**
     * Synchronizing on the controller makes concurrent crashes run one at a time. Level 3 is
     * Log.DEBUG, so the message is written only when that tag is loggable at debug level. A
     * TimeoutException from F5.D_2.a is logged as a settings timeout, and any other Exception is
     * logged as well, so neither reaches the crashing thread.
     */
    fun handleUncaughtException(settingsProvider: N5.d_2, thread: Thread, error: Throwable) {
        val controller = target as p_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val timestamp = System.currentTimeMillis()
            val task = controller.e.a.b(n_2(controller, timestamp, error, thread, settingsProvider))
            try {
                F5.D_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Returns the shared l0_2.e whatever the target or type.
     */
    override fun i(): P_2 = l0_2.e

    /**
     * The maximum digital zoom from the camera characteristics, never below 1.0. A missing key
     * gives 1.0, a reported 0.5 gives 1.0, and 4.0 stays 4.0.
     */
    override fun l(): Float {
        val characteristics = target as v.k_2
        val maxZoom = characteristics.a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * Matches the argument order of SQLiteDatabase.CursorFactory.newCursor: database, driver, edit
     * table, query. The database is only cast, so a wrong type throws. The edit table may be null.
     */
    override fun m(databaseArg: Any?, driverArg: Any?, editTableArg: Any?, queryArg: Any?): Any? {
        val owner = (target as r_2<*, *, *, *, *>) as a1.b_2
        databaseArg as SQLiteDatabase
        val driver = driverArg as SQLiteCursorDriver
        val editTable = editTableArg as String?
        val query = queryArg as SQLiteQuery
        // The query is wrapped and handed to `owner.c` before the cursor is built and returned.
        val program = a1.k_2(query)
        owner.c.c(program)
        return SQLiteCursor(driver, editTable, query)
    }

    override fun o(option: androidx.camera.core.impl.c_2): Any? = z.n(this, option)

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    /**
     * The interstitial is shown as soon as it loads, but only if it reports ready. Every other ad
     * event is ignored, so a failed load or display is not retried here.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val interstitial = target as MaxInterstitialAd
        if (interstitial.isReady) {
            interstitial.showAd()
        }
    }

    override fun p(): Set<*> = z.l(this)

    override fun w(builder: w_2) {}

    /**
     * Inverse listener for two-way binding: copies the input's current text into
     * viewModel.content. A missing view model or content field is skipped without error.
     */
    override fun onChange() {
        val binding = target as CreatePostBindingImpl
        val text = TextViewBindingAdapter.getTextString(binding.contentInput)
        val viewModel = binding.viewModel
        if (viewModel != null) {
            val content = viewModel.content
            if (content != null) {
                content.set(text)
            }
        }
    }

    override fun z(option: androidx.camera.core.impl.c_2): Set<*> = z.g(this, option)

    // ConfirmListener and ClickListener2 name the ban logout and the scan pick by their own names.
    // Type 12: the scan sheet's ask-a-question confirm; type 11: the logout confirm.
    override fun onConfirm() = if (type == 12) openMainScreen() else loadViewModelData()

    /**
     * A scan click follows the same page-picker path as a scan result.
     */
    override fun onScanClick(scan: ScanModel) = onScanResult(scan)

    companion object {
        // @Volatile makes a write from one thread visible to readers on other threads.
        @Volatile
        @JvmField
        var instance: MultiTypeHandler? = null
    }
}
