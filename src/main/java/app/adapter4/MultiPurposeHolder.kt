/*
 * Adapts one object to many unrelated callback, factory and listener interfaces. The integer id
 * chosen at construction picks the branch in build, onItemClick and onChange, and holder carries
 * the single object each role works on. Every override casts holder to the type that its role
 * expects, so an instance only works for the methods that match the holder it was built with.
 * Calling any other method fails at the cast.
 */
package app.adapter4

import Ca.s0_2
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.createpost.CreatePostFragment
import app.data.repository.DismissListener
import app.data.repository.GiftCodeListener
import app.databinding.EditProfileBinding
import app.databinding.EditSearchBinding
import app.databinding.ImageEditorBinding
import app.databinding.PostDetailBinding
import app.dispatch2.DispatchHandler
import app.redeem.RedeemFragment
import app.report.UserBanFragment
import app.ui.DialogHelper
import app.work2.HostDialogListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.login.LoginActivity
import dialogs.SuggestDialog
import app.adapter4.m_2
import app.adapter4.s_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.room.EmptyResultSetException
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.resource.transcode.UnitTranscoder
import com.google.android.gms.common.api.ApiException
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import retrofit2.Call
import retrofit2.CallAdapter
import v4.E5_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import v4.k7_2
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Scanner
import java.util.concurrent.Callable

open class MultiPurposeHolder: WebMessageListenerBoundaryInterface, F.a_2<Any?, Any?>,
	CallAdapter<Any?, Any?>, DismissListener, AccessibilityViewCommand, GiftCodeListener, SingleOnSubscribe<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, ModelLoaderFactory<Any, Any>,
	AssetUriLoader.AssetFetcherFactory<Any>, UriLoader.LocalUriFetcherFactory<Any>, Option.CacheKeyUpdater<Any>, InverseBindingListener, ka.b_2, Continuation<Any?, Any?> {

	/**
	 * Read only by the constructors, build, onItemClick and onChange. Every other method behaves
	 * the same whatever the id.
	 */
	val id: Int
	/**
	 * Nothing checks that holder matches id. A wrong pairing shows up only as a failed cast when a
	 * method runs.
	 */
	var holder: Any? = null

	/**
	 * The flag is ignored and holder stays null, so only methods that never read holder can run on
	 * such an instance, such as getSupportedFeatures, buildFetcher and teardown.
	 */
	constructor(id: Int, param: Boolean) {
		this.id = id
	}

	/**
	 * Id 2 with a B2.l_2 holder is the pairing that logEvent casts to.
	 */
	constructor(context: Context) {
		id = 2
		holder = B2.l_2(context, null)
	}

	constructor(context: Context, str: String?) {
		id = 2
		holder = B2.l_2(context, str)
	}

	/**
	 * Id 20 gets the empty list that findTranscoder and findAllTranscoderTargets search. Id 27
	 * gets a map. Any other id gets an 8-byte buffer, exactly one long wide, which update reuses
	 * for every call.
	 */
	constructor(id: Int) {
		this.id = id
		when (id) {
			20 -> holder = ArrayList<Any?>()
			27 -> holder = HashMap<Any?, Any?>()
			else -> holder = ByteBuffer.allocate(8)
		}
	}

	constructor(textView: TextView) {
		id = 7
		holder = J0.g_2(textView)
	}

	/**
	 * The caller alone decides which role this instance plays, by pairing id with a holder of the
	 * matching type.
	 */
	constructor(any: Any?, id: Int) {
		this.id = id
		holder = any
	}

	/**
	 * A task that succeeded or was canceled passes through unchanged. For a failed ApiException,
	 * statuses 43001, 43002, 43003 and 17 retry getAppSetIdInfo through holder. Status 43000 or 15
	 * replaces the failure with a new failed task that carries a message: status 15, for example,
	 * yields the timeout message. Any other status, or any other exception type, returns the
	 * original failed task.
	 */
	override fun then(task: Task<Any?>): Any? {
		var result: Task<*> = task
		if (!task.isSuccessful && !task.isCanceled) {
			val exception = task.exception
			if (exception is ApiException) {
				val statusCode = exception.statusCode
				if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
					if (statusCode == 43000) {
						result = Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
					} else if (statusCode == 15) {
						result = Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
					}
				} else {
					result = ((holder as M1.d_2).e as o4.e_2).getAppSetIdInfo()
				}
			}
		}
		return result
	}

	/**
	 * Applies the function held in holder synchronously and hands its result to F.k_2.c to obtain
	 * the future.
	 */
	override fun a(input: Any?): ListenableFuture<Any?> {
		return F.k_2.c((holder as androidx.arch.core.util.Function<Any?, Any?>).apply(input))
	}

	/**
	 * The single input is wrapped in a one-element array, because the function stored in the
	 * holder's field e takes an array of arguments.
	 */
	override fun apply(input: Any): Any {
		return ((holder as Wa.h).e as io.reactivex.rxjava3.functions.Function<Array<Any?>, Any>).apply(arrayOf<Any?>(input))
	}

	/**
	 * Passing this as the fetcher factory ties the loader back to this object. Id 15 needs an
	 * AssetManager holder and fetches through buildFetcher. Any other id fetches through
	 * build(uri), which needs a ContentResolver holder.
	 */
	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
		val factory = when (id) {
			15 -> AssetUriLoader(holder as AssetManager, this) as ModelLoader<Any, Any>
			else -> UriLoader(this) as ModelLoader<Any, Any>
		}
		return factory
	}

	override fun teardown() {
	}

	/**
	 * Id 9 runs the redeem checks in order: not available leads to the login screen, too few
	 * diamonds shows an error, and otherwise a confirmation dialog opens. For example, 50 diamonds
	 * against a 100-diamond ticket shows the error.
	 */
	override fun onItemClick(item: Any?) {
		when (id) {
			9 -> {
				val ticket = item as RedeemableTicketModel
				val redeemFragment = holder as RedeemFragment
				// A null availability value is not equal to false, so it falls through to the
				// diamond check rather than to login.
				if (redeemFragment.viewModel.available.get() == false) {
					val context = redeemFragment.requireActivity()
					context.startActivity(Intent(context, LoginActivity::class.java))
				} else if (((redeemFragment.viewModel.userLiveData.value as UserModel?)?.diamond ?: 0) < ticket.diamond) {
					val gson = DialogHelper.gson
					val activity = redeemFragment.requireActivity()
					val string = redeemFragment.requireActivity().getString(R.string.diamond_not_enough)
					DialogHelper.showErrorMessage(activity, string)
				} else {
					val gson = DialogHelper.gson
					val activity = redeemFragment.requireActivity()
					val string = redeemFragment.requireActivity().getString(R.string.confirm_redeem,
							ticket.diamond, ticket.ticket)
					DialogHelper.showConfirm(activity, string, HostDialogListener(
							15, redeemFragment, ticket))
				}
			}
			// The validity update runs after the category is set, so it reads the new selection.
			13 -> {
				val category = item as CategoryModel
				val categoriesFragment = holder as CreatePostFragment
				categoriesFragment.viewModel.category.set(category)
				categoriesFragment.viewModel.updateContentValidity()
			}
			else -> {
				val suggestion = item as String
				val dialog = holder as SuggestDialog
				dialog.resultListener?.O(suggestion)
				dialog.dismiss()
			}
		}
	}

	/**
	 * The flag is ignored: every call dismisses the fragment and then refreshes its report adapter
	 * if there is one.
	 */
	override fun setDialogShowing(value: Boolean) {
		val fragment = holder as UserBanFragment
		fragment.dismiss()
		fragment.reportAdapter?.refreshData()
	}

	override fun buildFetcher(assetManager: AssetManager, url: String): DataFetcher<Any> {
		return StreamAssetPathFetcher(assetManager, url) as DataFetcher<Any>
	}

	/**
	 * Only EmptyResultSetException reaches the emitter as an error. Any other exception thrown by
	 * call propagates out of subscribe.
	 */
	override fun subscribe(emitter: SingleEmitter<Any>) {
		try {
			emitter.onSuccess((holder as Callable<Any>).call())
		} catch (e: EmptyResultSetException) {
			emitter.onError(e)
		}
	}

	/**
	 * Returns false and leaves the view untouched when the behavior refuses the swipe. Otherwise
	 * it moves the view out and hides it.
	 */
	override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
		val behavior = holder as SwipeDismissBehavior<*>
		if (behavior.canSwipeDismissView(child)) {
			// A layout direction of 1 is right-to-left.
			val isRtl = ViewCompat.getLayoutDirection(child) == 1
			val direction = behavior.d
			// Move the view out by its full width, towards the side it is dismissed to.
			ViewCompat.offsetLeftAndRight(child, if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.width else child.width)
			child.alpha = 0.0f
			return true
		}
		return false
	}

	/**
	 * Feeds the key and then the value's 8 bytes into the digest. The buffer is shared, so its
	 * position is reset under the lock before each putLong. Without the reset, a second call would
	 * overflow the 8-byte capacity.
	 */
	override fun update(key: ByteArray, value: Any, messageDigest: MessageDigest) {
		val longValue = value as Long
		messageDigest.update(key)
		val buffer = holder as ByteBuffer
		synchronized(buffer) {
			(buffer as Buffer).position(0)
			messageDigest.update(buffer.putLong(longValue).array())
		}
	}

	override fun responseType(): Type {
		return holder as Type
	}

	override fun build(uri: Uri): DataFetcher<Any> {
		return StreamLocalUriFetcher(holder as ContentResolver, uri) as DataFetcher<Any>
	}

	override fun getSupportedFeatures(): Array<String> {
		return arrayOf("WEB_MESSAGE_LISTENER")
	}

	/**
	 * Enqueues the call asynchronously and returns the Gc.i_2 object at once, so the result
	 * arrives later through DispatchHandler.
	 */
	override fun adapt(observer: Call<Any?>): Any {
		val publishSubject = Gc.i_2<Any?>(observer)
		observer.enqueue(DispatchHandler(publishSubject, 4))
		return publishSubject
	}

	/**
	 * Copies field a of the holder into the builder's internal request and attaches an extras
	 * bundle carrying the query_info_type entry.
	 */
	fun createAdRequestBuilder(): AdRequest.Builder {
		val addRequestBuilder = AdRequest.Builder()
		val requestAgent = (holder as ja.a_2).a
		addRequestBuilder.a.f = requestAgent

		val data = Bundle()
		data.putString("query_info_type", "requester_type_5")
		addRequestBuilder.a(data)
		return addRequestBuilder
	}

	/**
	 * Clamped at 0. For example, m = 400, l = 300 and n = 150 give -50, which is returned as 0.
	 */
	fun getAvailableWidth(): Int {
		val behavior = holder as SideSheetBehavior<*>
		return Math.max(0, behavior.m - behavior.l - behavior.n)
	}

	/**
	 * Format 34 is answered by the SurfaceTexture-class overload and every other format by the
	 * integer overload. Either may return null.
	 */
	fun getOutputSizes(format: Int): Array<Size>? {
		return if (format == 34) {
			(holder as StreamConfigurationMap).getOutputSizes(SurfaceTexture::class.java)
		} else {
			(holder as StreamConfigurationMap).getOutputSizes(format)
		}
	}

	/**
	 * A target that the source already satisfies needs no conversion and gets the unit transcoder.
	 * Otherwise the first entry in list order whose input accepts source and whose output fits
	 * target wins, so registration order settles ties. Throws when nothing matches.
	 */
	@Synchronized
	fun findTranscoder(source: Class<*>, target: Class<*>): ResourceTranscoder<*, *> {
		if (target.isAssignableFrom(source)) {
			return UnitTranscoder.get<Any>()
		}
		for (next in holder as ArrayList<i2.b_2>) {
			if (next.a.isAssignableFrom(source) && target.isAssignableFrom(next.b)) {
				return next.c
			}
		}
		throw IllegalArgumentException("No transcoder registered to transcode from " + source + ""
				+ target)
	}

	/**
	 * Unlike findTranscoder, this returns an empty list instead of throwing when nothing matches.
	 * Output classes are kept in list order without duplicates.
	 */
	@Synchronized
	fun findAllTranscoderTargets(source: Class<*>, target: Class<*>): ArrayList<Class<*>> {
		val list = ArrayList<Class<*>>()
		if (target.isAssignableFrom(source)) {
			list.add(target)
			return list
		}
		for (next in holder as ArrayList<i2.b_2>) {
			if (next.a.isAssignableFrom(source) && target.isAssignableFrom(next.b) && !list.contains(
					next.b
				)
			) {
				list.add(next.b)
			}
		}
		return list
	}

	/**
	 * The event is forwarded only when A2.X_2.c() returns true. Otherwise it is dropped.
	 */
	fun logEvent(param: Bundle?, eventName: String?) {
		val loggingBehaviors = A2.E_2.a
		if (A2.X_2.c()) {
			(holder as B2.l_2).f(param, eventName)
		}
	}

	@Throws(e7.a_2::class)
	fun loadTranslateModels(context: Context, translatorOptions: k7.b_2): ArrayList<i7.i_2> {
		val logger = holder as o4.e_2
		val modelKey = l7.d_2.b(translatorOptions.c)
		val metadata = try {
			context.resources.openRawResource(R.raw.mlkit_translate_modelinfo_download)
					.use { stream ->
						Scanner(stream).useDelimiter("").next()
					}
		} catch (e: Resources.NotFoundException) {
			logger.N(k7_2.METADATA_FILE_UNAVAILABLE, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Translate metadata could not be located.", e, 13)
		} catch (e: IOException) {
			logger.N(k7_2.METADATA_FILE_UNAVAILABLE, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Translate metadata could not be located.", e, 13)
		}
		val root = try {
			JsonParser.parseString(metadata).asJsonObject
		} catch (e: JsonParseException) {
			logger.N(k7_2.METADATA_JSON_INVALID, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Translate metadata could not be parsed.", e, 13)
		}
		val entries = root
		val highPackages = entries.get("PKG_HIGH") as JsonObject
		val otherPackages = entries.get("") as JsonObject
		// The key must be present in at least one table. When both have it, the PKG_HIGH entry
		// wins.
		if (!highPackages.has(modelKey) && !otherPackages.has(modelKey)) {
			logger.N(k7_2.METADATA_ENTRY_NOT_FOUND, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Could not locate the model metadata.", 13)
		}
		// All three exceptions are handled the same way, covering an entry that is not an object
		// or whose HASH is missing or unreadable.
		val hash = try {
			(if (highPackages.has(modelKey)) highPackages.get(modelKey) else otherPackages.get(modelKey))
					.asJsonObject.get("HASH").asString
		} catch (e: IllegalStateException) {
			logger.N(k7_2.METADATA_HASH_NOT_FOUND, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Could not locate model's hash.", e, 13)
		} catch (e: NullPointerException) {
			logger.N(k7_2.METADATA_HASH_NOT_FOUND, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Could not locate model's hash.", e, 13)
		} catch (e: ClassCastException) {
			logger.N(k7_2.METADATA_HASH_NOT_FOUND, E5_2.ON_DEVICE_TRANSLATOR_DOWNLOAD)
			throw e7.a_2("Could not locate model's hash.", e, 13)
		}
		val list = ArrayList<i7.i_2>(2)
		val downloadType = k7.b_2.d
		val uri = Uri.parse("https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/" + modelKey + ".zip")
		val modelName = "COM.GOOGLE.BASE_TRANSLATE:".plus(modelKey)
		val modelType = i7.j_2.UNKNOWN
		// The primary location is added first and the fallback second.
		list.add(i7.i_2(uri, modelName, hash))
		val fallbackUri = Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/" + modelKey + ".zip")
		val fallbackModelName = "COM.GOOGLE.BASE_TRANSLATE:".plus(modelKey)
		list.add(i7.i_2(fallbackUri, fallbackModelName, hash))
		return list
	}

	/**
	 * Records object d in map b of object f, keyed by field a of object e, all reached through
	 * holder.
	 */
	override fun onAdLoaded() {
		val adContext = holder as s0_2
		(adContext.f as ma.a_2).b.put(
				(adContext.e as ka.c_2).a,
				adContext.d as na.f_2)
	}

	@Throws(JSONException::class)
	override fun onPostMessage(
			controller: WebView, message: InvocationHandler, uri: Uri, isMainFrame: Boolean,
			replyProxy: InvocationHandler
	) {
		val webMessage = jc.b_2.a(
				WebMessageBoundaryInterface::class.java, message
		) as WebMessageBoundaryInterface
		val ports = webMessage.getPorts()
		// The wrapped ports keep the count and order of the incoming ports.
		val webMessagePorts = Array(ports.size) { i ->
			val port = t1.b_2(26, '\u0000')
			port.e = jc.b_2.a(
					WebMessagePortBoundaryInterface::class.java, ports[i]) as WebMessagePortBoundaryInterface
			port
		}
		// When the payload feature is available, type 0 carries a string and type 1 an array
		// buffer. Any other type gives null, and the message is then dropped without calling the
		// handler.
		val compatMessage = if (s_2.d.b()) {
			val payload = jc.b_2.a(WebMessagePayloadBoundaryInterface::class.java,
					webMessage.getMessagePayload()) as WebMessagePayloadBoundaryInterface
			when (payload.getType()) {
				0 -> i1.d_2(payload.getAsString(), webMessagePorts)
				1 -> i1.d_2(payload.getAsArrayBuffer(), webMessagePorts)
				else -> null
			}
		} else {
			i1.d_2(webMessage.getData(), webMessagePorts)
		}
		// The handler in holder is only reached when a message was built. It gets the peer object
		// from the reply proxy so that it can answer.
		if (compatMessage != null) {
			val replyProxyBoundary: IsomorphicObjectBoundaryInterface = jc.b_2.a(
					JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
			val peer = replyProxyBoundary.getOrCreatePeer(D2.k_2(replyProxyBoundary, 10)) as m_2
			(holder as i1.h).a(controller, compatMessage, uri, isMainFrame, peer)
		}
	}


	/**
	 * Copies the edited text back into the view model's field. Id 21 uses the search box and any
	 * other id the post text. A missing view model or field discards the change.
	 */
	override fun onChange() {
		when (id) {
			21 -> {
				val binding: EditSearchBinding = holder as EditProfileBinding
				val text = TextViewBindingAdapter.getTextString(binding.editTextSearch)
				val viewModel = binding.mViewModel
				if (viewModel != null) {
					val searchText = viewModel.displayNameField
					searchText?.set(text)
				}
			}
			else -> {
				val binding: ImageEditorBinding = holder as PostDetailBinding
				val text = TextViewBindingAdapter.getTextString(binding.editText)
				val viewModel = binding.state
				if (viewModel != null) {
					val inputText = viewModel.contentField
					inputText?.set(text)
				}
			}
		}
	}
}
