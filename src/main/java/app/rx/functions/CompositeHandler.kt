/*
 * Bundles many unrelated callback and factory interfaces into one object: the constructor fixes a
 * kind code and a shared target, and each method casts target to the one type it needs, or to one
 * type per kind where it branches. Stream helpers read bytes from an InputStream target, the Glide
 * encoder copies a stream into a file through a pooled buffer, the Retrofit callbacks resume a
 * coroutine Continuation, and the billing setup callback queries in-app products for a
 * ShopFragment. Calling a method on an instance built for another purpose fails at that cast with
 * a ClassCastException. The kind code is read only by the single-argument constructor, onItemClick
 * and onChange.
 */
package app.rx.functions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.impl.P_2
import androidx.camera.core.impl.f0_2
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.profileinstaller.ProfileInstallReceiver
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import base.GameSession
import com.android.billingclient.api.BillingResult
import billingclient.BillingResults
import billingclient.PlayBillingClient
import billingclient.SkuQuery
import billingclient.SkuQueryCallable
import app.databinding.SearchInputBinding as FormBinding
import app.bindings.InputBindingImpl
import app.dispatch.MultiCallback
import channels.ChannelSource
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.zzb
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import core.ActionCallback
import core.ConfigBuilder
import data.DataSource
import androidx.profileinstaller.ProfileInstaller
import dialog.DialogCompleteListener
import dialog.DialogHostFragment
import dialog.DialogResults
import dialog.FactoryArgs
import dialog.OptionsHolder
import app.profile.edit.EditProfileViewModel
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import errors.DialogException
import exchange.ExchangeFragment
import factories.InstanceFactory
import factories.InstanceProvider
import app.diamond.GameType
import app.ui.DialogHelper as MessageUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import imageheader.HeaderReader
import imageheader.StreamEndException
import instances.FactoryResult
import keys.PooledKey
import app.callbacks2.GameEventCallback
import listeners.ContentClickListener
import app.data.repository.ConfirmListener
import app.data.repository.GiftCodeListener
import app.data.repository.PhotoCallback
import menus.MenuItemCallback
import menus.MenuPresenterCallback
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import app.helper.AppHelper as ContentNavigator
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.ranking.RankFragment
import io.reactivex.rxjava3.core.Single
import settings.AppSettings
import app.model.content.PickTab as ContentSource
import util.BillingEvents
import util.GsonHolder
import app.support.FeatureFlags
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import kotlin.coroutines.Continuation

class CompositeHandler : ConfigBuilder, ConfirmListener, GiftCodeListener, Callback<Any?>, DialogCompleteListener,
    ContentClickListener, ChannelSource, InstanceFactory, ProfileInstaller.DiagnosticsCallback, ModelLoaderFactory<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream>,
    Encoder<Any>, HeaderReader, MenuItemCallback, InverseBindingListener, PhotoCallback, MenuPresenterCallback,
    org.chromium.net.c_2, com.android.billingclient.api.BillingClientStateListener {

    /**
     * Read by the single-argument constructor to pick the starting container, and by onItemClick
     * and onChange to pick a branch.
     */
    @JvmField val kind: Int
    /**
     * The receiver shared by all callbacks. Its runtime type must match the cast in whichever
     * method is invoked.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds target from kind. Kind 18 gets a LinkedHashMap sized so 8 entries stay under the 0.75
     * load factor: 8 / 0.75 + 1 = 11.67, truncated to 11. Kind 20 gets the empty ArrayDeque that
     * release fills. Any other kind, including the 1 used by from, gets the g0_2 object that build
     * and from cast target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            18 -> LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
            20 -> ArrayDeque<Any?>(0)
            else -> androidx.camera.core.impl.g0_2.c()
        }
    }

    /**
     * Fixes kind at 29, with an ActionCallback built from the context and settings as target.
     */
    constructor(context: Context, settings: AppSettings) {
        kind = 29
        target = ActionCallback(context, settings)
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        // Opens a new FileInputStream on the File target on each call, and throws
        // FileNotFoundException if the file is missing. The caller owns the returned channel, and
        // closing the channel also closes the stream.
        return FileInputStream(target as File).channel
    }

    /** Cronet's getChannel: the same channel. */
    override fun D(): FileChannel = openChannel()

    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        // Passes this object to AssetUriLoader as its fetcher factory, so buildFetcher below
        // supplies the per-request fetcher. The registry argument is not consulted.
        return AssetUriLoader(target as AssetManager, this)
    }

    override fun teardown() {}

    /**
     * Finishes the game session before submitting the score. The success and error paths use
     * GameEventCallback kinds 10 and 11, wrapped in PurchaseCallback kinds 8 and 2, and both of
     * those kinds route accept to GameEventCallback.invoke.
     */
    override fun onConfirm() {
        val viewModel = (target as KnifeShootGameActivity).viewModel
        (viewModel.session() as GameSession).finish()
        val result: Single<*> = viewModel.repository.submitScore(GameType.KNIFE_SHOOT.id.toString(), Any())
        val onSuccess = GameEventCallback(viewModel, 10)
        val successConsumer = PurchaseCallback(onSuccess, 8)
        val onError = GameEventCallback(viewModel, 11)
        val errorConsumer = PurchaseCallback(onError, 2)
        val observer = ConsumerSingleObserver(successConsumer, errorConsumer)
        result.subscribe(observer)
        // Registering the observer with the view model's disposables ties the subscription's
        // disposal to them.
        viewModel.disposables.add(observer)
    }

    override fun onItemClick(o: Any?) {
        // Kind 3 handles a click on a ranking row. Any other kind treats the clicked value as a
        // diamond amount to exchange.
        when (kind) {
            3 -> {
                val model = o as RankModel
                val fragment = target as RankFragment
                val context: Context = fragment.requireContext()
                val loggedIn = fragment.viewModel.isLogin.get() as Boolean?
                val user: UserModel? = model.user
                // A null or false login flag, or a row without a user, sends the click to the
                // login screen instead of the profile.
                if (loggedIn == true && user != null) {
                    val intent = Intent(context, ProfileActivity::class.java)
                    intent.putExtra("KEY_USER", user)
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            else -> {
                val amount = (o as Number).toInt()
                val dialog = target as ExchangeFragment
                // A missing current user counts as 0 diamonds. With an amount of 50 and no user,
                // the message is shown and nothing is exchanged.
                val user: UserModel? = dialog.userViewModel.currentUser()
                // Only exchange when the user owns enough diamonds
                if ((user?.diamond ?: 0) >= amount) {
                    dialog.listener?.onExchange(amount)
                    // If no listener is set, the dialog still closes after the diamond check
                    // passes.
                    dialog.dismiss()
                } else {
                    val activity: FragmentActivity = dialog.requireActivity()
                    val message: String = dialog.requireActivity().getString(2131952080)
                    MessageUtils.showMessage(activity, message)
                }
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including non-2xx codes, so the caller gets the
     * whole Response to inspect. The target must be the Continuation of the suspended call.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as Continuation<Any?>).resumeWith(Result.success(response))
    }

    /**
     * Starts the solver detail screen with a one-element list holding only the clicked content, at
     * index 0.
     */
    override fun onContentClick(model: ContentModel) {
        val contents = arrayListOf(model)
        ContentNavigator.startSolverDetail(target as SolverDetailActivity, 0, contents, ContentSource.OTHER)
    }

    /**
     * Resumes with a failure result, so t is thrown at the caller's suspension point.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Each asset path gets its own fetcher, which opens the asset as an InputStream when Glide
     * loads it.
     */
    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assetManager, path)
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Reads two bytes big-endian, first byte high: bytes 0x12 then 0x34 give 0x1234 (4660).
        // Kotlin evaluates the left operand first, so the read order matches the byte order.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Turns the installer result code into its name for logging. Codes without a mapping, such as
     * 0 or 9, log an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are the failure results and are logged as errors with data as the
        // Throwable. Here data must be null or a Throwable, or the cast throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }

        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun create(): Any {
        // Each call builds a new FactoryResult from the FactoryArgs target. Its source must be a
        // DataSource and its provider an InstanceProvider.
        val args = target as FactoryArgs
        return FactoryResult(args.source as DataSource, args.provider as InstanceProvider)
    }

    fun build(): OptionsHolder {
        // Valid only when target is the g0_2 object made by the kind-based constructor, as in
        // instances returned by from.
        return OptionsHolder(androidx.camera.core.impl.l0_2.a(target as androidx.camera.core.impl.g0_2), 1)
    }

    override fun onBillingServiceDisconnected() {}

    /**
     * After setup, reads the product ids from a feature flag holding a JSON array of strings, such
     * as ["a","b"]. It then queries their in-app details, answering through SkuDetailsCallback
     * kind 0 for the fragment.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val fragment = target as ShopFragment
        val productIds: String = FeatureFlags.getInstance().getString("payment_diamond_product_id")
        val gson: Gson = GsonHolder.gson
        val products: List<String> = gson.fromJson(productIds, object : TypeToken<List<String>>() {}.type)
        val skus = ArrayList(products)
        val query = SkuQuery(0, false)
        query.skuType = "inapp"
        query.skus = skus
        val client: PlayBillingClient? = fragment.billingClient
        // With no client, nothing is queried and no callback is made.
        if (client != null) {
            val callback = SkuDetailsCallback(fragment, 0)
            // Each failure path below logs a billing event and answers the callback with null, so
            // the fragment always hears back once a client exists.
            if (!client.isReady()) {
                client.logger.log(BillingEvents.create(2, 8, BillingResults.SERVICE_DISCONNECTED))
                callback.onSkuDetailsResponse(null)
            } else {
                // The query fields are read back and checked before any background work: an empty
                // type or a null list is rejected here.
                val skuType = query.skuType as String?
                val skuList = query.skus as ArrayList<*>?
                if (TextUtils.isEmpty(skuType)) {
                    zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    client.logger.log(BillingEvents.create(49, 8, BillingResults.EMPTY_SKU_TYPE))
                    callback.onSkuDetailsResponse(null)
                } else if (skuList == null) {
                    zzb.zzo("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                    client.logger.log(BillingEvents.create(48, 8, BillingResults.EMPTY_SKU_LIST))
                    callback.onSkuDetailsResponse(null)
                } else if (client.executeAsync(
                        SkuQueryCallable(client, skuType, skuList, callback, 0),
                        30000L,
                        runnables.PairRunnable(14, client, callback),
                        client.callbackHandler()
                    ) == null
                ) {
                    // A null from executeAsync means the 30000 ms query could not be scheduled.
                    // The client's connection result is logged, and the callback gets null.
                    val response: BillingResult = client.connectionResult()
                    client.logger.log(BillingEvents.create(25, 8, response))
                    callback.onSkuDetailsResponse(null)
                }
            }
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read() returns 0 to 255, or -1 at end of stream, so the Short holds an unsigned byte.
        // End of stream throws instead of returning a sentinel value.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw StreamEndException()
        }
        return read.toShort()
    }

    /**
     * Copies the whole stream into the file through a 65536-byte array borrowed from the
     * ArrayPool. Returns true only when every read, write and the close succeed. Any IOException
     * returns false and is logged when DEBUG (level 3) is loggable.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside try makes a failed close count as an encode failure. The close in
            // finally covers paths where an exception skipped this one.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including a failed open of the file.
            pool.put(buffer)
        }
        return success
    }

    /**
     * Needs the kind-20 instance, whose target is the ArrayDeque pool. Synchronized on this
     * instance because ArrayDeque is not thread-safe. Clearing both fields first keeps pooled keys
     * from holding onto old objects.
     */
    @Synchronized
    fun release(key: PooledKey) {
        key.first = null
        key.second = null
        (target as ArrayDeque<PooledKey>).offer(key)
    }

    @Throws(IOException::class)
    override fun read(count: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < count) {
            read = (target as InputStream).read(buffer, total, count - total)
            if (read == -1) {
                break
            }
            total += read
        }
        if (total == 0 && read == -1) {
            throw StreamEndException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        // For total 100, where skip returns 60 and then 0 and the next read returns -1: remaining
        // becomes 40, the loop breaks, and the result is 60.
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() made no progress; fall back to reading a single byte
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    /**
     * The file is stored on the view model first because the Glide load below reads avatarFile
     * back from it. This method sets the loading flag to true but does not clear it.
     */
    override fun onPhotoSelected(selected: PhotoSelected) {
        val activity = target as EditProfileActivity
        activity.viewModel.avatarFile = selected.file
        val viewModel: EditProfileViewModel = activity.viewModel
        viewModel.loadingFlag.set(true)
        Glide.with(activity).load(activity.viewModel.avatarFile).circleCrop().into(activity.binding.avatar)
    }

    override fun onComplete(values: Bundle?, error: DialogException?) {
        // Finishes the host activity with RESULT_OK (-1) when there is no error and
        // RESULT_CANCELED (0) otherwise, putting values and the error into the result intent.
        // activity!! throws if the fragment is detached.
        val activity: Activity = (target as DialogHostFragment).activity!!
        activity.setResult(if (error == null) -1 else 0, DialogResults.createResultIntent(activity.intent, values, error))
        activity.finish()
    }

    /**
     * Inverse binding: copies the input view's current text into model.text. Kind 22 uses
     * InputBindingImpl and any other kind the search input binding. A null model or field drops
     * the update.
     */
    override fun onChange() {
        when (kind) {
            22 -> {
                val binding = target as InputBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val model = binding.model
                if (model != null) {
                    val field = model.text
                    if (field != null) {
                        field.set(text)
                    }
                }
            }

            else -> {
                val binding = target as FormBinding
                val text = TextViewBindingAdapter.getTextString(binding.input)
                val model = binding.model
                if (model != null) {
                    val field = model.text
                    if (field != null) {
                        field.set(text)
                    }
                }
            }
        }
    }

    override fun getConfig(): f0_2 {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun from(config: P_2): CompositeHandler {
            // A kind-1 instance, so its target is a new g0_2 object from the else branch of the
            // kind constructor. The visiting lambda returns true for each option.
            val builder = CompositeHandler(1)
            // Each option is copied into the new builder's bundle with its priority.
            config.Q { option ->
                (builder.target as androidx.camera.core.impl.g0_2).l(option as androidx.camera.core.impl.c_2, config.a0(option), config.o(option))
                true
            }
            return builder
        }
    }
}
