/*
 * Puts one untyped target object and an integer kind behind many unrelated callback, factory, flow
 * and reader interfaces, so a single class can fill each of those roles. Each constructor picks
 * the target and kind for one role, and that role's methods cast target back to the type they
 * need, so a method called on an instance built for another role fails at its cast. The roles
 * include a big-endian ByteBuffer reader, a Retrofit call bridged to a coroutine, an Rx observer
 * that wraps responses as Results, view model creation from initializers, a map of per-key event
 * state, a Lottie temporary cache writer and click handlers that act on the fragment or activity
 * they wrap. Only onItemClick and the single-int constructor branch on kind. Synchronized methods
 * lock this instance and may call one another.
 */
package app.view

import androidx.databinding.DataBindingUtil
import app.databinding.PostItemBinding
import com.airbnb.lottie.network.FileExtension
import actions.FragmentAction
import app.data.repository.LikeRepository
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.camera.core.impl.I0_2
import androidx.camera.core.impl.J0_2
import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.ContextCompat
import androidx.emoji2.text.k_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import attribution.AttributionLookup
import base.BaseNavigator
import callbacks.DefaultPickAction
import camera.TargetOptions
import com.google.android.gms.internal.ads.av
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.HistoryType
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import comment.CommentConsumer
import app.moderation.PostModerationDialog
import consumer.ErrorConsumer
import consumer.SuccessConsumer
import crashreport.ReportController
import crashreport.ReportTask
import device.DeviceIds
import app.ui.DialogHelper
import events.Event
import events.EventState
import events.StoredEvents
import events.TokenAppIdPair
import exchange.ExchangeAction
import feed.FeedAction
import feed.FeedConsumer
import app.answers.SocialTabFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import history.HistoryErrorAction
import imageheader.HeaderReader
import imageheader.StreamEndException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import listener.ActionListener
import app.data.repository.GiftCodeListener
import listener.ValueListener
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.social.photo.PhotoDetailFragment
import app.social.photo.PhotoCommentTypeEnum
import app.model.content.PickTab
import app.pick.PickDialogFragment
import okhttp3.internal.connection.RealConnectionPool
import post.PostListener
import app.callbacks2.DispatchLambda
import app.shape.ShapeType as RequestCallback
import app.shape.ColorSwatchSize as RequestOptions
import app.view.ActionHandler as RequestHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import retrofit2.adapter.rxjava3.Result as CallResult
import app.crash.CrashShield
import sdk.SdkConfig
import search.SearchFragment
import selection.SelectionFragment
import settings.Settings
import streamsharing.StreamSharing
import streamsharing.StreamSharingConfig
import app.home.HomeFragment
import okhttp3.internal.concurrent.TaskRunner
import util.PostNavigator
import viewmodel.Initializer
import app.briveren.RedeemFragment

/**
 * target is var so the kind-only constructor can assign it after delegating with null; kind is
 * fixed per constructor and read by onItemClick and the single-int constructor.
 */
class TypedDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : GiftCodeListener, LikeRepository, SuccessContinuation<Settings, Void>, Callback<Any?>,
    Observer<Response<Any?>>, SharedFlow<Any?>, Flow<Any?>, ViewModelProvider.Factory, I0_2<Any, J0_2<Any>, TypedDelegate>, PostListener,
    ModelLoaderFactory<Int, InputStream>, FutureCallback<List<*>>, ObjectConstructor<Any?>, HeaderReader, ActionListener, ValueListener {

    companion object {
        @JvmStatic
        fun buildCacheFileName(cacheKey: String, ext: FileExtension, isTemp: Boolean): String {
            // Every run of non-word characters is removed from the key, so "a/b c" becomes "abc",
            // and the temporary or final extension from ext is appended; one key therefore maps to
            // exactly one temp name and one final name.
            return "lottie_cache_" + cacheKey.replace("\\W+".toRegex(), "") +
                    (if (isTemp) ext.tempExtension() else ext.extension)
        }
    }

    override fun construct(): Any? {
        val type = target as Class<Any>
        try {
            // Allocates the instance without running any constructor, so its fields hold JVM
            // defaults rather than values a constructor or field initializer would set; on failure
            // the error names the type and suggests ways to register a creator.
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + type + ". Registering an InstanceCreator"
                        + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Int, InputStream> {
        // Resource ids are served by turning them into resource Uris and passing those to the
        // Uri-to-stream loader obtained from the factory; target must be the Resources the ids
        // belong to.
        val uriLoader = factory.build(Uri::class.java, InputStream::class.java)
        val resources = target as Resources
        return ResourceLoader(resources, uriLoader)
    }

    override fun teardown() {
    }

    override val replayCache: List<Any?>
        get() = (target as SharedFlow<Any?>).replayCache

    override fun onItemClick(item: Any?) {
        // Kind 4 handles history entries, 14 handles VIP exchange offers, 16 refreshes the profile
        // feed, and any other kind treats item as a search keyword string.
        when (kind) {
            4 -> {
                val model = item as ActivityHistoryModel
                val activity = target as ActivityHistoryActivity
                // Only redeem entries trigger a fetch: loading is shown, the voucher is requested
                // by the entry's EvoucherId, and the observer joins the view model's disposables
                // after subscribing; other entry types just open the detail dialog.
                if (model.type == HistoryType.REDEEM) {
                    val viewModel = activity.viewModel
                    (viewModel.navigator as BaseNavigator).showLoading()
                    val single = viewModel.evoucherRepository.getEvoucher(model.dataObject.EvoucherId)
                    val observer = ConsumerSingleObserver(
                        SuccessConsumer(DispatchLambda(1, model, viewModel), 18),
                        ErrorConsumer(HistoryErrorAction(viewModel, 1), 21)
                    )
                    single.subscribe(observer)
                    viewModel.disposables.add(observer)
                } else {
                    DialogHelper.showActivityDetail(activity, model)
                }
            }

            14 -> {
                val model = item as VipToDiamondModel
                val fragment = target as RedeemFragment
                // Only an explicit false sends the user to login; a null visibility value is not
                // equal to false, so it falls through to the exchange path.
                if (fragment.viewModel.isVisible.get() == false) {
                    val context: Context = fragment.requireActivity()
                    context.startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    val user = fragment.viewModel.currentUser.value as UserModel?
                    if ((user?.vipRemainingDays ?: 0) < model.priceVip) {
                        val activity: FragmentActivity = fragment.requireActivity()
                        val message = fragment.requireActivity()
                            .getString(R.string.exchange_diamond_to_vip_not_enough_content)
                        DialogHelper.showInfo(activity, message)
                    } else {
                        val activity: FragmentActivity = fragment.requireActivity()
                        val message = fragment.requireActivity()
                            .getString(R.string.exchange_diamond_to_vip_info, model.priceVip, model.diamond)
                        DialogHelper.showConfirm(activity, message, ExchangeAction(16, fragment, model))
                    }
                }
            }

            16 -> {
                (target as ProfileActivity).adapterFeed.notifyDataSetChanged()
            }

            else -> {
                (target as SearchFragment).getViewModel().keyword.value = item as String
            }
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Bridges a Retrofit callback to a suspended coroutine: target is the continuation, and
        // onResponse or onFailure resumes it with the outcome.
        val continuation = target as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response with an empty body fails rather than resuming with null; the message
            // names the declaring class and method, taken from the Invocation tag on the request.
            if (body == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(
                            "Response from " + invocation.method().declaringClass.name + "." + invocation.method().name
                                    + " was null but response body type was declared as non-null"
                        )
                    )
                )
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Non-2xx statuses become an HttpException that carries the whole response, so the
            // resumed caller can read the status code and error body.
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the CreationExtras overload is supported; this overload throws every time it is
        // called.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    @Throws(StreamEndException::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, so bytes 0x12 then 0x34 yield 0x1234.
        // Each getUInt8 call advances the buffer, so with only one byte left the first read
        // consumes it and the second throws StreamEndException.
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    override fun onSubscribe(d: Disposable) {
        (target as Observer<*>).onSubscribe(d)
    }

    override fun updateValue(newCount: Int) {
        (target as SelectionFragment).viewModel.update(newCount)
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Collection is handed to the wrapped shared flow; a shared flow does not complete
        // normally, which is why the return type is Nothing.
        return (target as MutableSharedFlow<Any?>).collect(collector)
    }

    override fun onPhotoClick(photo: Photo?, feed: PostModel) {
        // Opens the photo viewer as a dialog on the activity's fragment manager; the photo
        // (possibly null), the post and the NEW_FEED type travel as serializable arguments under
        // fixed key strings.
        val activity = (target as SocialTabFragment).requireActivity()
        val type = PhotoCommentTypeEnum.NEW_FEED
        val dialog = PhotoDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("KEY_PHOTO", photo)
        bundle.putSerializable("KEY_FEED", feed)
        bundle.putSerializable("KEY_TYPE", type)
        dialog.arguments = bundle
        dialog.navigator = null
        dialog.show(activity.supportFragmentManager, "")
    }

    override fun onNext(t: Response<Any?>) {
        // The parameter type is non-null, so this check only comes into play when Java code passes
        // null.
        if (t == null) {
            throw NullPointerException("response == null")
        }
        // Every non-null response is wrapped as a Result, whatever its status.
        val result = CallResult.response(t)
        (target as Observer<CallResult<Any?>>).onNext(result)
    }

    override fun onMore(feed: PostModel?) {
        // Opens the moderation dialog for a post with no answer, and KEY_ANSWER is written
        // explicitly as null. The moderation callback is assigned as a field before show, next to
        // the bundle arguments.
        val dialog = PostModerationDialog()
        val bundle = Bundle()
        bundle.putSerializable("KEY_POST", feed)
        bundle.putSerializable("KEY_ANSWER", null)
        dialog.arguments = bundle
        val fragment = target as SocialTabFragment
        dialog.moderationApi = FragmentAction(fragment, 20)
        dialog.show(fragment.requireActivity().supportFragmentManager, "")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // target must be the initializer array. The whole array is scanned, and every matching
        // initializer runs, with a later match overwriting an earlier one, so for duplicate
        // entries of one class the last wins. No match throws IllegalArgumentException naming the
        // class.
        val initializers = target as Array<Initializer>
        var viewModel: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras)
            }
        }
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
        }
        return viewModel as T
    }

    @Throws(StreamEndException::class)
    override fun getUInt8(): Short {
        // Masking with 0xFF maps the signed byte into 0..255, so a stored 0xFF, which reads as -1,
        // yields 255. An exhausted buffer throws StreamEndException instead of letting ByteBuffer
        // throw BufferUnderflowException.
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw StreamEndException()
        }
        return (buffer.get().toInt() and 0xFF).toShort()
    }

    override fun showSuggestPicker(data: SuggestModel) {
        val fragment = target as HomeFragment
        // The sheet's arguments are set to a fresh Bundle and then read back, so the put under
        // KEY_PICK_TYPE always finds a bundle to write into; the dismiss listener is assigned
        // before show.
        val pickType = PickTab.SUGGEST.build(data)
        val sheet = PickDialogFragment()
        sheet.arguments = Bundle()
        val arguments = sheet.arguments
        arguments?.putSerializable("KEY_PICK_TYPE", pickType)
        sheet.dismissListener = DefaultPickAction(16)
        sheet.show(fragment.requireActivity().supportFragmentManager, "")
    }

    override fun onItemLike(position: Int) {
        val fragment = target as SocialTabFragment
        if (fragment.viewModel.loginState.value == true) {
            val viewModel = fragment.viewModel
            // The row has flipped its post's like already: a post no longer liked is unliked. The
            // row's own post is read, since a reload of equal posts leaves the rows bound to the
            // earlier ones.
            val rows = fragment.binding.rvQuestAnswer
            // Only rows currently attached to the list are scanned. A post that has scrolled off
            // screen gives null, and a null post is sent to likePost, because only an explicit
            // false selects unlike.
            val liked = (0 until rows.childCount).mapNotNull { DataBindingUtil.getBinding<PostItemBinding>(rows.getChildAt(it))?.post }
                .firstOrNull { it.id == position }
            val single = if (liked?.currentUserLiked == false) viewModel.repository.value.unlikePost(position) else viewModel.repository.value.likePost(position)
            // Success is ignored. On failure handleLike runs on the post, every row whose binding
            // holds that same instance (checked by identity, not equality) is rebound,
            // executePendingBindings applies the change at once, and only then is the error passed
            // to FeedAction(viewModel, 1).
            val observer = ConsumerSingleObserver(
                Functions.emptyConsumer<Any>(),
                FeedConsumer({ error ->
                    // A like that fails is taken back on the rows that show the post.
                    liked?.handleLike()
                    (0 until rows.childCount).mapNotNull { DataBindingUtil.getBinding<PostItemBinding>(rows.getChildAt(it)) }
                        .filter { it.post === liked }
                        .forEach { it.setPost(liked); it.executePendingBindings() }
                    FeedAction(viewModel, 1)(error)
                }, 0)
            )
            single.subscribe(observer)
            viewModel.disposables.add(observer)
        } else {
            // A user who is not logged in, including a null login state, is sent to login and the
            // repository is never called.
            val context: Context = fragment.requireActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override fun k(): f0_2 {
        return target as g0_2
    }

    /**
     * Reads more data from the buffer
     *
     * @param length Number of bytes to read
     * @param bytes Array to fill with the data read
     * @return Number of bytes read or -1 if no data to read
     */
    override fun read(length: Int, bytes: ByteArray): Int {
        val buffer = target as ByteBuffer
        // Copies min(length, remaining) bytes to the start of bytes. With 3 bytes left and length
        // 10 it returns 3, and the next call returns -1; a length of 0 also returns -1 even when
        // data remains.
        val count = Math.min(length, buffer.remaining())
        if (count == 0) {
            return -1
        }
        buffer.get(bytes, 0, count)
        return count
    }

    override fun n(): J0_2<Any> {
        return StreamSharingConfig(l0_2.a(target as g0_2))
    }

    @Synchronized
    fun flushAppEvents(storedEvents: StoredEvents?) {
        // Merges stored events into the live state map: for each key a state is found or created
        // and that key's events are appended, and a key whose state cannot be created is skipped
        // along with its events.
        if (storedEvents == null) {
            return
        }
        val keySet: Set<TokenAppIdPair>? =
            if (!CrashShield.isCrashing(storedEvents)) {
                try {
                    storedEvents.eventMap.keys
                } catch (e: Throwable) {
                    CrashShield.handle(storedEvents, e)
                    null
                }
            } else {
                null
            }
        for (accessTokenAppId in keySet!!) {
            // getOrCreateState synchronizes on this same instance, and the lock is reentrant, so
            // calling it here while holding the lock does not block.
            val sessionEventsState = getOrCreateState(accessTokenAppId)
            if (sessionEventsState != null) {
                val events: List<Event>? =
                    if (!CrashShield.isCrashing(storedEvents)) {
                        try {
                            storedEvents.eventMap[accessTokenAppId]
                        } catch (e: Throwable) {
                            CrashShield.handle(storedEvents, e)
                            null
                        }
                    } else {
                        null
                    }
                for (event in checkNotNull(events)) {
                    sessionEventsState.addEvent(event)
                }
            }
        }
    }

    override fun onComplete() {
        (target as Observer<*>).onComplete()
    }

    /**
     * An upstream error is turned into an error Result followed by onComplete. A null error, or a
     * throwing onNext, is routed to onError instead.
     */
    override fun onError(e: Throwable) {
        val observer = target as Observer<CallResult<Any?>>
        try {
            if (e == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult.error(e))
        } catch (throwable: Throwable) {
            try {
                observer.onError(throwable)
            } catch (throwable2: Throwable) {
                // Fatal errors such as VirtualMachineError are rethrown. Any other error is
                // combined with the first one into a CompositeException and sent to the global
                // RxJava error handler, since neither observer path accepted them.
                Exceptions.throwIfFatal(throwable2)
                RxJavaPlugins.onError(CompositeException(throwable, throwable2))
            }
            return
        }
        // Reached only when onNext with the error Result returned normally.
        observer.onComplete()
    }

    override fun onSuccess(result: List<*>?) {
        // The result is copied before completing the future, so later changes to the source list
        // do not reach its consumers; a null result throws NullPointerException here.
        val list = ArrayList(result!!)
        (target as CallbackToFutureAdapter.Completer<List<*>>).set(list)
    }

    override fun onUserClick(user: UserModel?) {
        val fragment = target as SocialTabFragment
        // The fragment must be attached to an activity. Logged-in users open the profile with the
        // user under KEY_USER, and a false or null login state goes to login.
        val context: Context = fragment.activity!!
        if (fragment.viewModel.loginState.value == true) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("KEY_USER", user)
            context.startActivity(intent)
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    @Synchronized
    fun clearAll() {
        (target as SharedPreferences).edit().clear().commit()
    }

    override fun onPostClick(data: PostModel?) {
        val fragment = target as SocialTabFragment
        // The post is stored on the fragment and its detail is opened before it is fetched again
        // by id. The fetch's success value is ignored, and only its errors reach CommentConsumer,
        // which wraps FeedAction(viewModel, 2).
        fragment.postModel = data
        PostNavigator.openDetail(fragment, data!!)
        val viewModel = fragment.viewModel
        val single = viewModel.repository.value.getPost(data.id)
        val observer = ConsumerSingleObserver(
            Functions.emptyConsumer<Any>(),
            CommentConsumer(FeedAction(viewModel, 2), 8)
        )
        single.subscribe(observer)
        viewModel.disposables.add(observer)
    }

    override fun onFailure(t: Throwable) {
        val completer = target as CallbackToFutureAdapter.Completer<List<*>>
        // Only a timeout fails the future. Any other failure completes it with an empty list, so
        // callers see such a failure the same way they see no results.
        if (t is TimeoutException) {
            completer.setException(t)
        } else {
            completer.set(Collections.emptyList<Any>())
        }
    }

    /**
     * Skips at most the number of bytes specified
     *
     * @param bytesToSkip Maximum number of bytes to skip
     * @return Number of bytes skipped
     */
    override fun skip(bytesToSkip: Long): Long {
        val buffer = target as ByteBuffer
        // Advances by at most the remaining bytes: with 5 left, a request to skip 8 moves to the
        // end and returns 5. Casting to Buffer selects the base class's position(int), so the call
        // links even on runtimes where ByteBuffer declares its own override.
        val length = Math.min(buffer.remaining().toLong(), bytesToSkip).toInt()
        (buffer as Buffer).position(buffer.position() + length)
        return length.toLong()
    }

    override fun then(settings: Settings?): Task<Void> {
        val task: Task<Void>
        // Null settings resolve at once with a null result after a warning, so nothing is sent.
        // Otherwise the returned task completes once both the pending tasks and the report send
        // have finished, and fails if either one fails.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult(null)
        } else {
            val reportTask = target as ReportTask
            val pendingTask = ReportController.runPendingTasks(reportTask.controller)
            val controller = reportTask.controller
            task = Tasks.whenAll(
                pendingTask,
                controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor)
            )
        }
        return task
    }

    @Synchronized
    fun getAppState(accessTokenAppIdPair: TokenAppIdPair): EventState? {
        // target must be the state map; an unknown pair returns null and does not create a state.
        return (target as HashMap<TokenAppIdPair, EventState>)[accessTokenAppIdPair]
    }

    @Synchronized
    fun getTotalEventCount(): Int {
        // Sums the event counts of all states, so an empty map gives 0.
        var totalEvents = 0
        for (sessionEventsState in (target as HashMap<TokenAppIdPair, EventState>).values) {
            totalEvents += sessionEventsState.getEventCount()
        }
        return totalEvents
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppId: TokenAppIdPair): EventState? {
        // An existing state is returned as it is. A missing one is built from the application's
        // attribution and its anonymous device id; if attribution is null, nothing is stored and
        // null is returned. The store below also runs for a found state, putting back the same
        // value.
        val stateMap = target as HashMap<TokenAppIdPair, EventState>
        var state = stateMap[accessTokenAppId]
        if (state == null) {
            val context = SdkConfig.getApplicationContext()
            val attribution = AttributionLookup.fetch(context)
            state = if (attribution != null) {
                EventState(attribution, DeviceIds.getAnonymousId(context))
            } else {
                null
            }
        }
        if (state == null) {
            return null
        }
        stateMap[accessTokenAppId] = state
        return state
    }

    @Synchronized
    fun getKeys(): Set<TokenAppIdPair> {
        // Returns the map's live key view rather than a snapshot, so later puts show up in it.
        return (target as HashMap<TokenAppIdPair, EventState>).keys
    }

    fun getCacheDirectory(): File {
        val provider = target as k_2
        val file = File(provider.a.cacheDir, "lottie_network_cache")
        // A plain file sitting at the directory's path is deleted first so that mkdirs can create
        // the directory there.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(cacheKey: String, stream: InputStream, ext: FileExtension): File {
        // The stream is copied in 1024-byte chunks into the temp-named file. The output is closed
        // in the inner finally and the input in the outer one, so the caller's stream is closed
        // here even when opening the output fails.
        val fileName = buildCacheFileName(cacheKey, ext, true)
        val file = File(getCacheDirectory(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    constructor(kind: Int) : this(null, kind) {
        // Kind 10 gets a concurrent map, kind 15 gets a connection pool that keeps up to 5 idle
        // connections for 5 minutes, kind 23 leaves target null, and every other kind gets the
        // plain HashMap that the event-state methods cast to.
        when (kind) {
            10 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }

            15 -> {
                val unit = TimeUnit.MINUTES
                target = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, unit)
            }

            23 -> {
            }

            else -> {
                target = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Only handler is kept, stored as target, with kind 29.
     */
    constructor(
        activity: FragmentActivity,
        handler: RequestHandler,
        tag: String,
        options: RequestOptions,
        callback: RequestCallback,
        items: ArrayList<*>
    ) : this(handler, 29)

    /**
     * Wraps the preferences file of that name, opened in private mode (0). The no-backup directory
     * is not included in backups, so a missing marker file alongside non-empty preferences means
     * they came from a restore, and they are cleared.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 1) {
        val sharedPreferences = target as SharedPreferences
        val noBackupDir = ContextCompat.getNoBackupFilesDir(context)
        val markerFile = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (!markerFile.exists()) {
            try {
                // createNewFile returns false when the file already exists, so only the caller
                // that creates the marker checks for and clears restored state.
                if (markerFile.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearAll()
                    }
                }
            } catch (e: IOException) {
                // A marker that cannot be created is only logged at debug level (3), and clearing
                // is skipped for this start.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * A TARGET_CLASS value from o other than null or StreamSharing throws
     * IllegalArgumentException, and an IllegalArgumentException thrown by o itself leaves the
     * value null. When o gives no TARGET_NAME, a name built from StreamSharing's canonical name, a
     * dash and a random UUID is passed to m, so each generated name differs.
     */
    constructor(config: g0_2) : this(config, 13) {
        val targetClassOption = TargetOptions.TARGET_CLASS
        var targetName: Any? = null
        var targetClassValue: Any? = null
        try {
            targetClassValue = config.o(targetClassOption)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        val targetClass = targetClassValue as Class<*>?
        if (targetClass != null && targetClass != StreamSharing::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
        }
        val captureType = L0_2.STREAM_SHARING
        (target as g0_2).m(J0_2.F0, captureType)
        val bundle = target as g0_2
        bundle.m(TargetOptions.TARGET_CLASS, StreamSharing::class.java)
        try {
            targetName = bundle.o(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        if (targetName == null) {
            val name = StreamSharing::class.java.canonicalName + "-" + UUID.randomUUID()
            bundle.m(TargetOptions.TARGET_NAME, name)
        }
    }

    /**
     * Holds the initializer array that create(modelClass, extras) scans, with kind 12.
     */
    constructor(initializers: Array<Initializer>) : this(initializers, 12)

    constructor(text: EditText) : this(av(text), 9)

    /**
     * Only task is kept, stored as target, with kind 6.
     */
    constructor(task: ReportTask, name: String) : this(task, 6)

    /**
     * Setting the order changes the caller's buffer as well. The reads here take single bytes or
     * byte arrays, which the order does not affect, and getUInt16 composes its bytes high-first on
     * its own.
     */
    constructor(buffer: ByteBuffer) : this(buffer, 25) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }
}
