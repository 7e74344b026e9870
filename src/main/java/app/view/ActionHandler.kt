/*
 * Implements many unrelated callback interfaces in one class. Each constructor stores a target
 * object and a kind code, and each callback casts target to the type it expects and acts on it.
 * Kind only branches runAction. The kind-only constructor also uses it to pick the empty
 * collection placed in target, which addDefinition or copyBundleValues then fills. The defaults
 * constructor does all its work during construction: it parses an XML resource into a holder's map
 * and merges it under a lock. A callback called on an instance built for a different target fails
 * its cast, and takeStream is the only member that clears target.
 */
package app.view

import account.AccountFragment
import actionmenu.ActionMenuController
import adviews.AdViewHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import api.UserApi as ProfileApi
import bodies.FileBody
import categories.CategoryListFragment
import categorydialog.CategoryDialog
import com.google.android.gms.common.api.internal.j_2
import com.google.android.gms.internal.ads.Gd
import com.google.android.gms.internal.ads.S3_2
import com.google.android.gms.internal.ads.f9_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.skydoves.powerspinner.PowerSpinnerView
import compositions.CompositionFactory
import compositions.ParseResult
import concurrent.Completer
import concurrent.CompleterResolver
import confirmations.ConfirmAction
import app.crash.CrashShield as CrashGuard
import debuglog.DebugLogger
import definitions.Definition
import com.skydoves.powerspinner.OnSpinnerDismissListener as DismissListener
import encoding.Utf8
import com.airbnb.lottie.network.NetworkFetcher
import formatting.TextFormatter
import futures.ListFuture
import httpparts.ContentTypes
import httpparts.FormParts
import immutables.Immutables
import listeners.ActionListener
import listeners.CategoryListener
import listeners.ItemListener
import listeners.SelectionListener
import loaders.ContextLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import logging.LogHolder
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import app.observers.CallbackObserver
import app.ui.DialogHelper as Messages
import e7.a_2 as ModelException
import okhttp3.MultipartBody as MultipartForm
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import overrides.DefinitionOverrideException
import parcels.ParcelHelper
import app.social.photo.PhotoDetailFragment as SelectPhotoDialog
import pickers.PickListener
import consumer.ErrorConsumer
import app.profile.edit.ViewModelCallback as UploadErrorHandler
import profile.UploadSuccessHandler
import providers.LazyProvider
import app.list.RankingFragment as RankListFragment
import remote.RemoteClient
import remote.RemoteService
import requests.ParcelableRequest
import rewardads.RewardedAdHolder
import rewards.EarnedReward
import scheduling.ScheduleCallback
import screens.TitleScreen
import selection.IndexListener
import sessions.SessionEvent
import sharing.ShareError
import shareresults.ShareResults
import spinneractions.DismissAction
import support.Checks
import support.DefaultsHolder
import app.ads3.TicketFragment
import titles.TitleListener
import transforms.EventTransformer
import transport.EventEncoding
import transport.TransportEvent
import transport.TransportSource
import transportimpl.DefaultTransportSource
import translate.ModelLoader
import com.airbnb.lottie.network.FileExtension
import visibility.VisibilityListener
import app.view.TypedDelegate as NetworkCache
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

/**
 * Shared callback implementation; `kind` selects the behaviour where one method serves
 * several callers, and `target` holds the object the callback works on.
 */
class ActionHandler : ItemListener, PickListener, CompleterResolver, Gd, IndexListener, CategoryListener,
    VisibilityListener, TitleListener, LoaderFactory, ActionListener, j_2, SelectionListener,
    Continuation<Void, Void?>, MenuCallback, DismissListener {

    /**
     * Behaviour selector: runAction treats 8 as the account screen case and every other value as
     * the avatar upload, and the kind-only constructor maps 23 and 26 to collection types.
     */
    val kind: Int
    /**
     * Object that every callback casts to its own expected type. It is nullable because takeStream
     * clears it and the kind-and-flag constructor never sets it.
     */
    var target: Any? = null

    /**
     * Target stays null here, so any callback that casts target to a non-null type throws on this
     * instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /** Reads the key/value entries of the defaults XML resource into the holder's defaults. */
    constructor(store: DefaultsHolder) {
        kind = 1
        target = store
        val defaults = store.defaults
        val context = store.context
        // Entries are collected in a local map and merged once at the end. The shared defaults are
        // locked only for that merge, and a parse error partway through still merges the entries
        // read before it.
        val map = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "DefaultsXmlParser",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(2132148226)
                var eventType = xml.eventType
                // The tag remembers the open element so TEXT events know whether they fill the key
                // or the value. Key and value hold the pair for the current entry.
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // Events are pulled one at a time, and the loop ends only at END_DOCUMENT or when
                // the parser throws.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Every start tag, including entry itself, becomes the current tag.
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry commits the pair only when both parts were seen. For
                        // example, an entry with a key but no value logs a warning and adds
                        // nothing. Duplicate keys overwrite, so the last entry wins.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                map[key] = value
                            } else {
                                Log.w(
                                    "DefaultsXmlParser",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset so a key from one entry can never pair with a value from the
                            // next.
                            key = null
                            value = null
                        }
                        // Any end tag clears the tag, so text after a closing key or value tag is
                        // not assigned to them.
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        // Each TEXT event replaces the field instead of appending to it, so if a
                        // value's text came in several events, only the last piece would be kept.
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "DefaultsXmlParser",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Both parse failures only log, then fall through to merge whatever was collected.
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("DefaultsXmlParser", "Encountered an error while parsing the defaults XML file.", e)
        }
        // The lock is the defaults map itself, so code reading it under the same lock sees either
        // none or all of this parse's entries.
        synchronized(defaults) {
            store.defaults.putAll(map)
        }
    }

    constructor(cache: NetworkCache, fetcher: NetworkFetcher) {
        kind = 0
        // The cache becomes the target that parseStream uses to write and locate cache files.
        target = cache
    }

    constructor(kind: Int) {
        this.kind = kind
        // 23 yields the plain HashMap that copyBundleValues fills, and 26 the HashSet that
        // addDefinition fills. Any other kind gets a ConcurrentHashMap.
        target = when (kind) {
            23 -> HashMap<Any?, Any?>()
            26 -> HashSet<Any?>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    override fun createView(registry: LoaderRegistry?): Loader {
        // Wraps the target, which must be a Context, in a new loader with the fixed second
        // argument 0.
        return ContextLoader(target as Context, 0)
    }

    override fun runAction() {
        when (kind) {
            // Account screen case: a true login state opens the activity history. False or a
            // not-yet-set null state opens login.
            8 -> {
                val fragment = target as AccountFragment
                val context: Context = fragment.requireActivity()
                val viewModel = fragment.viewModel
                // The nullable cast plus comparison with true treats a missing state the same as
                // logged out.
                if ((viewModel.loginStatus.state as Boolean?) == true) {
                    context.startActivity(Intent(context, ActivityHistoryActivity::class.java))
                } else {
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            else -> {
                val viewModel = (target as EditProfileActivity).editViewModel
                // The loading flag is raised before the request is built, so a throw while
                // building the body leaves it set.
                viewModel.loadingFlag.set(true)
                val api = viewModel.apiService.value as ProfileApi
                val avatar = viewModel.avatarFile
                // Multipart form with a random boundary and the avatar as its "File" part
                val boundaryText = UUID.randomUUID().toString()
                val boundary = Utf8.encode(boundaryText)
                val parts = ArrayList<MultipartForm.Part>()
                val formType = MultipartForm.FORM
                // Guards that the form type is multipart, as the body builder requires.
                if (formType.type != "multipart") {
                    throw IllegalArgumentException("multipart != $formType")
                }
                if (avatar != null) {
                    val name = avatar.name
                    // The part is named File, uses the file's own name as filename, and has the
                    // content type multipart/form-data.
                    val contentType = ContentTypes.parse("multipart/form-data")
                    parts.add(FormParts.create("File", name, FileBody(contentType, avatar, 1)))
                }
                // The avatar button is enabled once an image is picked, which sets avatarFile.
                if (parts.isEmpty()) {
                    throw IllegalStateException("Multipart body must have at least one part.")
                }
                // The encoded UUID is turned back to text for the boundary, and every collected
                // part is added in order.
                val upload = api.changeAvatar(MultipartForm.Builder(boundary.utf8()).setType(formType).apply { Immutables.toImmutableList(parts).forEach { addPart(it) } }.build())
                val onSuccess = UploadSuccessHandler(viewModel, 1)
                val errorHandler = UploadErrorHandler(viewModel, 2)
                val onError = ErrorConsumer(errorHandler, 1)
                // One observer combines the success handler and the error consumer, both built
                // around the same view model.
                val observer = CallbackObserver(1, onSuccess, onError)
                // The answer is handled on the main thread, where the screen shows it.
                upload.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer)
                // Adding the observer to the view model's disposables ties the subscription's
                // lifetime to that collection.
                viewModel.disposables.add(observer)
            }
        }
    }

    override fun onItemPurchase(item: Any) {
        val model = item as GameItemModel
        // An owned item is equipped immediately. An unowned one must pass a balance check before
        // the purchase confirmation.
        val bought = model.isBought
        val activity = target as KnifeShootGameActivity
        if (bought) {
            activity.gameItemAdapter.selectItem(model)
            // The selection is saved per profile, and the profile id is null if the user has not
            // loaded yet.
            activity.viewModel.prefs().setSelectedKnifeItem(activity.viewModel.userLiveData.value?.profileId, model.id)
        } else {
            val price = model.price
            // A missing user counts as 0 diamonds. Price 50 against a balance of 30 shows the
            // error, while 30 against 30 reaches the confirmation, because only a strictly larger
            // price is refused.
            val diamond = activity.viewModel.userLiveData.value?.diamond ?: 0
            if (price > diamond) {
                val message = activity.getString(R.string.not_enough_diamond)
                Messages.showErrorMessage(activity, message)
            } else {
                // The confirmation quotes the item's price and carries the activity and item to
                // the confirm action.
                Messages.showConfirm(
                    activity,
                    "Bạn có muốn mua vũ khí này với giá ${model.price} kim cương không?",
                    ConfirmAction(1, activity, model)
                )
            }
        }
    }

    override fun onPanelSelected(menu: MenuModel?, allMenusAreClosing: Boolean) {
        // A pick inside a submenu first closes the whole menu tree from its root. The controller's
        // callback, if set, then receives the selection.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (target as ActionMenuController).callback
        callback?.onPanelSelected(menu, allMenusAreClosing)
    }

    override fun showCategoryDialog(model: CategoryModel?) {
        val fragment = target as CategoryListFragment
        val dialog = CategoryDialog()
        val bundle = Bundle()
        // The model, possibly null, goes into the dialog's arguments under CATEGORY so the dialog
        // can read it.
        bundle.putSerializable("CATEGORY", model)
        dialog.arguments = bundle
        dialog.show(fragment.requireActivity().supportFragmentManager, "")
    }

    @Suppress("UNCHECKED_CAST")
    fun addDefinition(definition: Definition) {
        val definitions = target as HashSet<Definition>
        // A HashSet keeps the stored element when an equal one is added. Removing first lets the
        // new definition replace the old one. The membership check also tells an override apart from
        // a first declaration.
        val removed = definitions.contains(definition)
        // An equal definition already present can only be replaced when the new one allows
        // override. Declaring it twice without that throws and leaves the set unchanged, because
        // the check comes before removal.
        if (removed && !definition.canOverride) {
            val message = "Try to override definition with $definition" +
                ", but override is not allowed. Use 'override' option in your definition or module."
            throw DefinitionOverrideException(message, 0)
        }
        definitions.remove(definition)
        definitions.add(definition)
        // The log line distinguishes an override from a first declaration using the earlier
        // membership check.
        val action = if (removed) "override" else "declare"
        LogHolder.logger.debug("[definition] $action $definition")
    }

    override fun selectIndex(index: Int) {
        (target as RankListFragment).viewModel.loadRanks(index)
    }

    /** Parses a downloaded animation as JSON or zip and, when cached, renames its temp cache file. */
    @Throws(IOException::class)
    fun parseStream(url: String, stream: InputStream, contentType: String?, cacheKey: String?): ParseResult {
        // A missing content type counts as JSON. Zip is detected by substring, so a content type
        // with parameters after it still matches.
        val isZip = (contentType ?: "application/json").contains("application/zip")
        val cache = target as NetworkCache
        val extension: FileExtension
        val result: ParseResult
        // URLs ending in .lottie take the zip route even with a JSON content type. The query is
        // cut first, so a.lottie?v=1 still counts.
        if (!isZip && !Pattern.compile("\\?").split(url)[0].endsWith(".lottie")) {
            DebugLogger.log()
            extension = FileExtension.JSON
            // Without a cache key the stream is parsed directly and nothing is written. With one,
            // the body is first saved to a temp cache file and then parsed from that file.
            if (cacheKey == null) {
                result = CompositionFactory.fromJsonStream(stream, null)
            } else {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = CompositionFactory.fromJsonStream(FileInputStream(File(file.absolutePath)), url)
            }
        } else {
            DebugLogger.log()
            extension = FileExtension.ZIP
            if (cacheKey == null) {
                result = CompositionFactory.fromZipStream(ZipInputStream(stream), null)
            } else {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = CompositionFactory.fromZipStream(ZipInputStream(FileInputStream(file)), url)
            }
        }
        // Only a successful parse promotes the cache file. The temp name is rebuilt from the url
        // and extension, .temp is stripped from the path, and a failed parse leaves the temp file
        // as it is.
        if (cacheKey != null && result.value != null) {
            val fileName = NetworkCache.buildCacheFileName(url, extension, true)
            val file = File(cache.getCacheDirectory(), fileName)
            val newFileName = file.absolutePath.replace(".temp", "")
            val newFile = File(newFileName)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            DebugLogger.log()
            // A failed rename only logs a warning; the parsed result is still returned.
            if (!renamed) {
                DebugLogger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + "."
                )
            }
        }
        return result
    }

    override fun attachCompleter(completer: Completer): Any {
        val future = target as ListFuture
        // A ListFuture accepts one completer, so a second attach fails the state check before
        // anything is overwritten.
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        // The returned tag embeds this handler's string form.
        return "ListFuture[$this]"
    }

    override fun f(client: Any?, completion: Any?) {
        val remoteClient = client as RemoteClient
        @Suppress("UNCHECKED_CAST")
        val source = completion as TaskCompletionSource<Any?>
        val service: S3_2 = remoteClient.remoteService() as RemoteService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.e)
        val marker = ParcelHelper.marker
        val request = target as ParcelableRequest?
        if (request == null) {
            // The request is written as a presence int: 0 alone for null, or 1 followed by the
            // request's own fields.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            service.d.transact(1, parcel, null, 1)
        } finally {
            // Recycling in finally returns the pooled parcel even when the call throws. In that
            // case the exception escapes and the completion source is never completed.
            parcel.recycle()
        }
        source.setResult(null)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        (target as AdViewHolder).listener?.Q()
    }

    override fun shouldSwitchTo(subMenu: MenuModel?): Boolean {
        val controller = target as ActionMenuController
        // Switching to the menu the controller already shows is refused. Otherwise the submenu's
        // item id is recorded before the callback decides, and without a callback the answer is
        // false.
        if (subMenu === controller.menu) {
            return false
        }
        controller.openSubMenuId = (subMenu as SubMenuModel).item.itemId
        val callback = controller.callback
        return callback?.shouldSwitchTo(subMenu) ?: false
    }

    fun reportSession(event: SessionEvent?) {
        // The provider is resolved on every call, then each event is encoded as json and scheduled
        // on the named session transport with a fresh schedule callback.
        val transports = (target as LazyProvider).get() as TransportSource
        val encoding = EventEncoding("json")
        val transformer = EventTransformer(this, 26)
        (transports as DefaultTransportSource).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(TransportEvent.fromData(event), ScheduleCallback(23))
    }

    fun takeStream(): InputStream? {
        // Hands the stream out once: clearing target means a second call returns null, so only the
        // first caller gets it.
        val stream = target as InputStream?
        target = null
        return stream
    }

    fun handleResult(bundle: Bundle?) {
        if (bundle != null) {
            // The bundle is read under the crash guard. If ShareResults is already marked as
            // crashing, the gesture is treated as null, and a throw while reading is reported to
            // the guard and also yields null.
            val gesture: String? = if (!CrashGuard.isCrashing(ShareResults::class.java)) {
                try {
                    // The short key is preferred, and the platform-prefixed key is the fallback.
                    if (bundle.containsKey("completionGesture")) {
                        bundle.getString("completionGesture")
                    } else {
                        bundle.getString("com.facebook.platform.extra.COMPLETION_GESTURE")
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(ShareResults::class.java, e)
                    null
                }
            } else {
                null
            }
            val callback = target as f9_2?
            if (gesture != null && !"post".equals(gesture, ignoreCase = true)) {
                if ("cancel".equals(gesture, ignoreCase = true)) {
                    ShareResults.invokeOnCancel(callback)
                } else {
                    ShareResults.invokeOnError(callback, ShareError("UnknownError"))
                }
            } else {
                if (!CrashGuard.isCrashing(ShareResults::class.java)) {
                    try {
                        if (bundle.containsKey("postId")) {
                            bundle.getString("postId")
                        } else if (bundle.containsKey("com.facebook.platform.extra.POST_ID")) {
                            bundle.getString("com.facebook.platform.extra.POST_ID")
                        } else {
                            bundle.getString("post_id")
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(ShareResults::class.java, e)
                    }
                }
                // On success the result is logged and, when a callback exists, a ticket is
                // requested through the ticket fragment's view model for the callback's method
                // model. Any throw is given to the crash guard instead of propagating.
                if (!CrashGuard.isCrashing(ShareResults::class.java)) {
                    try {
                        ShareResults.logShareResult("succeeded", null)
                        if (callback != null) {
                            val viewModel = (callback.d as TicketFragment).viewModel
                            viewModel.requestTicket(callback.e as TicketMethodModel)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(ShareResults::class.java, e)
                    }
                }
            }
        }
    }

    /** Copies supported values, boxing primitive arrays; other types are rejected. */
    @Suppress("UNCHECKED_CAST")
    fun copyBundleValues(map: HashMap<*, *>) {
        // Entries are checked one by one, so an invalid type throws after earlier entries were
        // already copied into target.
        for (entry in map.entries) {
            val key = entry.key as String
            val value = entry.value
            val values = target as HashMap<String, Any?>
            // Null values are stored as explicit null entries, not skipped.
            if (value == null) {
                values[key] = null
                continue
            }
            // The match is on the exact runtime class, so types missing from the list, such as
            // Short or Character, reach the error.
            val type: Class<*> = value.javaClass
            if (type == Boolean::class.javaObjectType || type == Byte::class.javaObjectType ||
                type == Int::class.javaObjectType || type == Long::class.javaObjectType ||
                type == Float::class.javaObjectType || type == Double::class.javaObjectType ||
                type == String::class.java || type == Array<Boolean>::class.java ||
                type == Array<Byte>::class.java || type == Array<Int>::class.java ||
                type == Array<Long>::class.java || type == Array<Float>::class.java ||
                type == Array<Double>::class.java || type == Array<String>::class.java
            ) {
                // Boxed scalars, strings and object arrays are stored as the same reference.
                values[key] = value
            } else if (type == BooleanArray::class.java) {
                // Primitive arrays become new boxed arrays; for example, IntArray [1, 2] turns
                // into Array<Int> [1, 2].
                values[key] = (value as BooleanArray).toTypedArray()
            } else if (type == ByteArray::class.java) {
                values[key] = (value as ByteArray).toTypedArray()
            } else if (type == IntArray::class.java) {
                values[key] = (value as IntArray).toTypedArray()
            } else if (type == LongArray::class.java) {
                values[key] = (value as LongArray).toTypedArray()
            } else if (type == FloatArray::class.java) {
                values[key] = (value as FloatArray).toTypedArray()
            } else if (type == DoubleArray::class.java) {
                values[key] = (value as DoubleArray).toTypedArray()
            } else {
                throw IllegalArgumentException("Key ${key}has invalid type $type")
            }
        }
    }

    override fun onDismiss() {
        val spinner = target as PowerSpinnerView
        val action = DismissAction(spinner, 5)
        val currentTimeMillis = System.currentTimeMillis()
        // The action runs only when the time since the spinner's stored stamp exceeds its other
        // field. The stamp is then renewed, so dismissals inside that window are dropped.
        if (currentTimeMillis - spinner.t > spinner.r) {
            spinner.t = currentTimeMillis
            action.invoke()
        }
    }

    override fun onUserEarnedReward(reward: EarnedReward?) {
        (target as RewardedAdHolder).listener.onUserEarnedReward()
    }

    override fun then(task: Task<Void>): Void? {
        val modelFiles = (target as ModelLoader).modelFiles
        val logger = ModelLoader.logger
        val result: Void?
        if (task.isSuccessful) {
            result = task.result
        } else {
            try {
                logger.debug("TranslateModelLoader", "Try to load newly downloaded model file.")
                // A null from loadNewModel is raised as the same exception type, so it reaches the
                // fallback below.
                if (modelFiles.loadNewModel() == null) {
                    throw ModelException("Newly downloaded model file could not be loaded.", 13)
                }
            } catch (e: ModelException) {
                logger.debug("TranslateModelLoader", "Loading existing model file.")
                // This exception escapes then(), which makes the continued task fail.
                if (!modelFiles.loadExistingModel()) {
                    ModelLoader.logger.debug("TranslateModelLoader", "No existing model file")
                    throw ModelException("No existing model file", 13)
                }
            }
            // Recovery from either file still completes with null.
            result = null
        }
        return result
    }

    override fun onPhotoSelected(selected: PhotoSelected?) {
        (target as SelectPhotoDialog).setSelectedPhoto(selected!!)
    }

    override fun updateTitle() {
        val screen = target as TitleScreen
        // The title is formatted even when there is no state. It is written only when both the
        // state and its title field are non-null.
        val title = TextFormatter.format(screen.titleValue)
        val state = screen.titleState
        if (state != null) {
            val field = state.title
            field?.set(title)
        }
    }
}
