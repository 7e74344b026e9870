/*
 * Routes many unrelated callbacks and factories through one class: each instance stores a target
 * object and an int kind. The constructor sets both, and the constructors for the camera preview
 * and the quirk lookup do extra setup. Each override casts target to the type its role needs and
 * calls into it. Methods that serve more than one role branch on kind, so the pair given at
 * construction decides which overrides work. Calling an override on an instance built for another
 * role fails its cast with a ClassCastException.
 */
package app.work2

import A2.E_2
import B.Y_2
import retrofit2.Response
import retrofit2.Call
import okhttp3.Route
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import account.AccountErrorConsumer
import account.AccountErrorFunction
import account.AccountFragment
import account.AccountResultConsumer
import adapter.OnItemClickListener
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.PointF
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.camera.core.impl.I0_2
import androidx.camera.core.impl.J0_2
import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.m0_2
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.work.impl.WorkDatabase_Impl
import app.ui.base.LoadMoreAdapter
import callback.FragmentCallback
import com.google.android.gms.internal.ads.ct
import com.google.android.gms.internal.ads.ut
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import app.ui.decoration.ContentFragment
import dialog.RedeemConfirmDialog
import app.bridge.J_2
import app.data.repository.ConfirmListener as OnConfirmListener
import listener.OnContentClickListener
import listener.OnDismissListener
import listener.OnLoadStateListener
import listener.OnPhotoSelectedListener
import app.helper.AppHelper
import preview.PhotoPreviewFragment
import preview.PhotoType
import ui.redeem.RedeemableProductsFragment as RedeemFragment
import app.scan.menu.CropSettings
import search.SearchFragment
import app.scan.result.ScanMode
import app.home.HomeFragment
import app.model.content.PickTab
import tab.OnTabSelectedListener
import app.ui.DialogHelper
import app.ui.FileUtils
import app.ui.FragmentUtils
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * The unchecked casts are suppressed because target is typed Any? and the overrides read it back
 * as generic lists, lambdas and sets.
 */
@Suppress("UNCHECKED_CAST")
class TaskDispatcher : I0_2<Y_2, J0_2<Y_2>, TaskDispatcher>, D5.a_2, AnimatableValue<PointF, PointF>, E0.b_2<Any?>, retrofit2.Callback<Any?>,
    OnContentClickListener, app.data.repository.ContentListener, OnConfirmListener, OnPhotoSelectedListener, ct, OnItemClickListener<Any?>,
    OnTabSelectedListener, OnCompleteListener<Any?>, ModelLoaderFactory<Int, AssetFileDescriptor>, OnDismissListener,
    OnLoadStateListener, j2.l_2, app.ui.base.OnLoadMoreListener {

    /**
     * Picks the branch in the Int constructor, onConfirm, onItemClick, onTabSelected and toString.
     * A value that no branch names falls to that when's else branch.
     */
    @JvmField
    var kind: Int

    /**
     * Set exactly once by every constructor. Its runtime type must match the role the instance is
     * used for, because no override checks it before casting.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the database as target with kind 0, then hands it to f8.f_2 with the argument 4 before
     * returning.
     */
    constructor(workDatabase: WorkDatabase_Impl) {
        kind = 0
        target = workDatabase
        f8.f_2(workDatabase, 4)
    }

    /**
     * Kind 2 builds a fresh preview config and applies the defaults. Kind 8 stores a quirk lookup
     * that may be null. Kind 17 starts an empty route set. Every other value stores shared
     * preferences.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                val config = g0_2.c()
                this.kind = 2
                target = config
                configurePreview(config)
            }
            // A null result here makes jpegDataSize skip scanning and return the full array
            // length.
            8 -> target = I.b_2.a.d(LargeJpegImageQuirk::class.java)
            // The set is only changed through removeRoute, which locks this instance.
            17 -> target = LinkedHashSet<Route>()
            else -> {
                // Mode 0 opens the preferences file as private to the app.
                val sharedPreferences = E_2.b()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
        }
    }

    constructor(context: Context) {
        kind = 24
        val activityManager = context.getSystemService("activity") as ActivityManager
        // The flag bit chooses the large memory class over the standard one. For a class of 256 MB
        // the cache gets 256 * 1048576 / 7 = 38347922 bytes. The product is taken as Long, so it
        // cannot overflow Int before the division.
        val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // The cache gets a seventh of the heap available to the app
        target = com.squareup.picasso.LruCache((memoryClass * 1048576L / 7L).toInt())
    }

    /**
     * Kind 5 stores a lambda that d later invokes with the value it receives.
     */
    constructor(produceNewData: (E0.a_2) -> Any?) {
        kind = 5
        target = produceNewData
    }

    /**
     * Same setup as the Int constructor with kind 2, but applied to a config supplied by the
     * caller.
     */
    constructor(config: g0_2) {
        kind = 2
        target = config
        configurePreview(config)
    }

    // Fills in the preview use case defaults that the config does not set yet
    private fun configurePreview(config: g0_2) {
        var targetClass: Any? = null
        try {
            // An IllegalArgumentException from the read is treated as an unset option, which
            // leaves targetClass null.
            targetClass = config.o(G.k_2.c0)
        } catch (e: IllegalArgumentException) {
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != Y_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        config.m(J0_2.F0, L0_2.PREVIEW)
        config.m(G.k_2.c0, Y_2::class.java)
        var targetName: Any? = null
        try {
            targetName = config.o(G.k_2.b0)
        } catch (e: IllegalArgumentException) {
        }
        if (targetName == null) {
            // Example: the canonical name of Y_2, a dash, then a random UUID. Each config built
            // without a name therefore gets a distinct one.
            val name = Y_2::class.java.canonicalName + "-" + UUID.randomUUID()
            config.m(G.k_2.b0, name)
        }
        // The default of -1 means a missing option and an explicitly stored -1 both end up
        // replaced by 2.
        var captureType: Any? = -1
        try {
            captureType = config.o(Z_2.q0)
        } catch (e: IllegalArgumentException) {
        }
        if ((captureType as Int) == -1) {
            config.m(Z_2.q0, 2)
        }
    }

    override fun A(bundle: Bundle?) {
        (target as J_2).a()
    }

    /**
     * Target must be Resources. Glide's ResourceLoader maps resource ids to URIs and passes them
     * to the Uri loader built by the multi factory.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Int, AssetFileDescriptor> {
        val uriLoader = multiFactory.build(Uri::class.java, AssetFileDescriptor::class.java)
        return ResourceLoader(target as Resources, uriLoader)
    }

    /**
     * Nothing to release: the factory keeps only the Resources it was given.
     */
    override fun teardown() {}

    /**
     * Kind 7 sends a user request from the account screen. Kind 9 opens the app's system settings
     * page. Any other kind hands a photo to the file menu.
     */
    override fun onConfirm() {
        when (kind) {
            7 -> {
                val viewModel = (target as AccountFragment).viewModel
                val user = viewModel.user
                // With no user, nothing happens: no loading event is fired and no request is sent.
                if (user != null) {
                    viewModel.loadingEvent().call()
                    val request = viewModel.apiService.value.sendUserRequest(user.id.toString())
                    val onSuccess = AccountResultConsumer(viewModel, 1)
                    val onError = AccountErrorFunction(viewModel, 1)
                    val errorConsumer = AccountErrorConsumer(onError, 1)
                    val observer = ConsumerSingleObserver(onSuccess, errorConsumer)
                    request.subscribe(observer)
                    // Adding the observer to the composite disposable lets the view model dispose
                    // the pending request when it clears that container.
                    viewModel.compositeDisposable.add(observer)
                }
            }
            9 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val activity = target as ScanActivity
                // A package URI built from this app's own name makes the settings screen open on
                // this app's details.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            else -> {
                val fragment = target as PhotoPreviewFragment
                val photos = fragment.viewModel.selectedPhotos.value
                // A null selection and an empty selection both take the capture branch below.
                if (photos != null && !photos.isEmpty()) {
                    val activity = fragment.requireActivity()
                    val selected = fragment.viewModel.selectedPhotos.value!!
                    FragmentUtils.showFileMenu(
                        activity,
                        CropSettings.OUTBOOK,
                        selected[0].file,
                        fromType = ScanMode.SEARCH_POST
                    )
                } else {
                    val activity = fragment.requireActivity()
                    val file = FileUtils.createTempFile(activity)
                    // With nothing selected, the photo view is drawn to a bitmap and saved to a
                    // temp file, so the menu receives a file in both branches.
                    FileUtils.writeBitmap(file, FileUtils.captureBitmap(fragment.binding.photoView))
                    val activity2 = fragment.requireActivity()
                    FragmentUtils.showFileMenu(activity2, CropSettings.OUTBOOK, file, fromType = ScanMode.SEARCH_POST)
                }
            }
        }
    }

    override fun onItemClick(item: Any?) {
        val owner = target
        when (kind) {
            11 -> {
                val model = item as RedeemableProductModel
                val fragment = owner as RedeemFragment
                // Only an explicit false sends the user to login. A null login state falls through
                // to the balance check.
                if (fragment.viewModel.isLoggedIn.value == false) {
                    val context = fragment.requireActivity()
                    context.startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    val user = fragment.viewModel.currentUser.value
                    // A missing user counts as 0 diamonds. Example: with a price of 50, a balance
                    // of 30 shows the info message, while 50 or more opens the confirm dialog.
                    if ((user?.diamond ?: 0) < model.price) {
                        val activity = fragment.requireActivity()
                        val message = fragment.requireActivity().getString(2131952040)
                        DialogHelper.showInfo(activity, message)
                    } else {
                        val activity = fragment.requireActivity()
                        // The confirm callback is built with kind 14, the fragment and the model.
                        // The dialog also receives the model under KEY_REDEEM_RESULT.
                        val callback = TaskCallback(14, fragment, model)
                        val dialog = RedeemConfirmDialog()
                        val bundle = Bundle()
                        bundle.putSerializable("KEY_REDEEM_RESULT", model)
                        dialog.arguments = bundle
                        dialog.onConfirm = callback
                        dialog.show(activity.supportFragmentManager, "RedeemableConfirm")
                    }
                }
            }
            else -> {
                (item as Number).toInt()
                (owner as SocialDetailActivity).finish()
            }
        }
    }

    /**
     * Both Retrofit outcomes go to F6.a_2 with the same target: responses through t, failures
     * through v.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        F6.a_2.t(target as Gc.i_2<Any?>, response)
    }

    /**
     * The flag is cleared whether or not the load succeeded.
     */
    override fun onLoadFinished(success: Boolean) {
        (target as LoadMoreAdapter).isLoading = false
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        F6.a_2.v(target as Gc.i_2<Any?>, t)
    }

    /**
     * Needs at least one keyframe. Only the first one decides: if it is static, a point animation
     * is built; otherwise a path animation is built.
     */
    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        val keyframes = target as ArrayList<Keyframe<PointF>>
        if (keyframes[0].isStatic) {
            return PointKeyframeAnimation(keyframes)
        }
        return PathKeyframeAnimation(keyframes)
    }

    override fun onContentClick(model: ContentModel) {
        val fragment = target as HomeFragment
        // The model is opened as a one-element list at index 0 with the OTHER tab.
        AppHelper.startSolverDetail(fragment.requireActivity(), 0, arrayListOf(model), PickTab.OTHER)
    }

    /**
     * Target must be the g0_2 config stored by a kind 2 constructor, so the defaults from
     * configurePreview are already present.
     */
    fun build(): Y_2 {
        val config = m0_2(l0_2.a(target as g0_2))
        androidx.camera.core.impl.Y_2.b(config)
        val preview = Y_2(config)
        preview.p = Y_2.w
        return preview
    }

    /**
     * Kind 15 selects a tab on the profile screen; any other kind selects it on the content
     * fragment.
     */
    override fun onTabSelected(position: Int) {
        when (kind) {
            15 -> (target as ProfileActivity).viewModel.selectTab(position)
            else -> (target as ContentFragment).viewModel.selectTab(position)
        }
    }

    override fun d(exception: E0.a_2): Any? {
        return (target as (E0.a_2) -> Any?).invoke(exception)
    }

    /**
     * Locking this instance keeps concurrent removals from touching the LinkedHashSet at the same
     * time.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Returns the stored list itself, so changes made through it also affect createAnimation and
     * isStatic.
     */
    override fun getKeyframes(): List<Keyframe<PointF>> {
        return target as ArrayList<Keyframe<PointF>>
    }

    // Returns the length of the JPEG data up to its end-of-image marker when the device may append garbage
    fun jpegDataSize(bytes: ByteArray): Int {
        // Precedence groups this as: quirk present AND (listed Samsung model, OR b() true, OR more
        // than 10,000,000 bytes). Every other case returns the full length.
        if (target as LargeJpegImageQuirk? != null && ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.b() ||
                bytes.size > 10000000)
        ) {
            // Starts at 2 to skip the two-byte start-of-image marker.
            var markerPosition = 2
            // Each step needs four bytes, the marker pair plus the length. A shorter tail ends the
            // walk with the full length.
            while (markerPosition + 4 <= bytes.size) {
                val marker = bytes[markerPosition]
                // -1 is the signed byte 0xFF. A byte that does not begin a marker stops the walk.
                if (marker.toInt() != -1) {
                    break
                }
                var position = markerPosition + 2
                // The big-endian length counts its own two bytes but not the marker, hence the +2
                // when stepping. Example: FF E0 00 10 at position 2 gives 16, so the next marker
                // is read at 2 + 16 + 2 = 20.
                val segmentLength =
                    (bytes[position].toInt() and 0xff) shl 8 or (bytes[markerPosition + 3].toInt() and 0xff)
                if (bytes[markerPosition + 1].toInt() == -38) {
                    // Start of scan: look for the end-of-image marker
                    while (true) {
                        val end = position + 2
                        // If no end marker fits before the end of the array, the whole array is
                        // kept.
                        if (end > bytes.size) {
                            return bytes.size
                        }
                        // The returned size includes both end-marker bytes. Example: FF D9 found
                        // at position 100 returns 102.
                        if (bytes[position].toInt() == -1 && bytes[position + 1].toInt() == -39) {
                            return end
                        }
                        position++
                    }
                }
                markerPosition += segmentLength + 2
            }
            return bytes.size
        }
        return bytes.size
    }

    /**
     * True only for exactly one keyframe that is itself static. For an empty list, the size check
     * short-circuits before any indexing.
     */
    override fun isStatic(): Boolean {
        val keyframes = target as ArrayList<Keyframe<PointF>>
        return keyframes.size == 1 && keyframes[0].isStatic
    }

    override fun k(): f0_2 = target as g0_2

    /**
     * Each call builds a new object from the current state of the stored config instead of reusing
     * one.
     */
    override fun n(): J0_2<Y_2> {
        return m0_2(l0_2.a(target as g0_2))
    }

    /**
     * The task is not inspected, so success, failure and cancellation all release the latch.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Runs the stored lambda and discards its result.
     */
    override fun onDismiss() {
        (target as () -> Any?).invoke()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 29 appends the stored fragment to the default text.
            29 -> super.toString() + "{fragment=" + (target as j2.j_2) + "}"
            else -> super.toString()
        }
    }

    override fun onPhotoSelected(selected: PhotoSelected) {
        val preview = PhotoPreviewFragment()
        val bundle = Bundle()
        bundle.putSerializable("KEY_FILE", selected)
        bundle.putSerializable("KEY_TYPE", PhotoType.PHOTO)
        preview.arguments = bundle
        val fragment = target as SearchFragment
        // The preview is given the file under KEY_FILE, the PHOTO type, and a callback built from
        // the search fragment with 9.
        preview.callback = FragmentCallback(fragment, 9)
        preview.show(fragment.requireActivity().supportFragmentManager, "")
    }

    override fun zza_2(): ut {
        // Target must be a Q3.b_2, and the final value is cast to ut.
        val adapter = target as Q3.b_2
        return adapter.r3(adapter.e, null, D3.b_2.BANNER.name, null, null).D.a() as ut
    }

    /** A history row of the home screen was tapped: opened as a content click. */
    override fun onItemSelected(item: ContentModel) = onContentClick(item)

    /** Kind 26: the answers feed scrolled to its end; the page is requested from its view model. */
    override fun onLoadMore(page: Int) {
        (target as app.answers.SocialTabFragment).viewModel.loadPage(page)
    }
}
