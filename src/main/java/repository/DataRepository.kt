/*
 * Wraps an ApiService so that each call runs on the io scheduler and, for most calls, delivers its
 * result on the Android main thread. Several calls first compare two version counters read from
 * GamePrefs. When they are equal, a local copy or an empty list is returned. Otherwise the server
 * is called and its response passes through a mapping function that is given the repository and
 * the ids. Suggestions merge a local database query with a remote request into one Flowable.
 * applyScanZip unpacks a bundled asset zip of scan contents and inserts the decoded pages into the
 * database.
 */
package repository

import adapters.FunctionAdapter
import android.content.Context
import api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DataVersionModel
import com.jalbevan.giaibai.model.DeviceRegisterModel
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.MergeSuggestData
import com.jalbevan.giaibai.model.RootCategory
import com.jalbevan.giaibai.model.ScanContentModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.utils.Constants
import app.data.query.ContentLocalDataSource
import app.repository.CacheSaveLambda
import app.repository.CategoryDataCacher
import app.repository.DocumentCacheLambda
import app.data.query.ScanLocalDataSource
import list.CallbackDispatcher
import app.storage.GamePrefs
import app.storage.UserPrefs
import app.support.FeatureFlags
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import support.decodeText
import support.decryptContent
import support.encodeParam
import support.encodeText
import support.toIntValue
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.zip.ZipInputStream

/**
 * Every override builds a lazy Single around the matching solverApi call. No request starts until
 * a caller subscribes, so constructing the repository does no network or disk work.
 */
class DataRepository(
    private val solverApi: ApiService,
    val db: DaoManager,
    val scanDao: ScanLocalDataSource,
    val solverDao: ContentLocalDataSource,
    val prefCache: GamePrefs,
    pref: UserPrefs
) : ApiService {

    companion object {
        /**
         * Preference key for the per-class category version, read by both cachedIntOrOne and
         * cachedInt.
         */
        const val CATEGORY_DATA = "CategoryData"

        /** The class's scans are stored: their bundled page contents are unpacked into the database. */
        @JvmStatic
        fun handleDocumentScans(repo: DataRepository, context: Context, classId: Int, scans: List<Any?>) =
            repo.applyScanZip(context, classId, scans as List<ScanModel>)
    }

    /**
     * This call has subscribeOn but no observeOn, so the result arrives on an io thread. Callers
     * must switch threads before touching views.
     */
    override fun listScanners(scanId: Int): Single<List<ScanModel>> {
        return solverApi.listScanners(scanId).subscribeOn(Schedulers.io())
    }

    override fun listContentBySection(sectionId: Int): Single<ArrayList<ContentModel>> {
        // Constructing SingleObserveOn directly does the same as calling observeOn(mainThread).
        // The map step runs on the io thread before the hop to the main thread.
        return SingleObserveOn(
            SingleMap<ArrayList<ContentModel>, ArrayList<ContentModel>>(solverApi.listContentBySection(sectionId), CategoryTabsViewModel(12))
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listTheoreticsBySection(sectionId: Int): Single<ArrayList<DocumentContent>> {
        return SingleObserveOn(
            SingleMap<ArrayList<DocumentContent>, ArrayList<DocumentContent>>(solverApi.listTheoreticsBySection(sectionId), CategoryTabsViewModel(10))
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listDocumentsByCategory(
        classId: Int,
        documentId: Int,
        scanId: Int,
        renew: Boolean,
        restart: Boolean
    ): Single<ArrayList<DocumentModel>> {
        val key = prefCache
        // Both counters are keyed by classId. The second key is built from the ids: documentId 5
        // and scanId 2 give "DocumentData_5_2".
        val keyCache = key.cachedIntOrOne(classId, CATEGORY_DATA)
        val keyListContentCache = key.cachedInt(classId, "DocumentData_" + documentId + "_" + scanId)

        // the stored documents are still current, read them locally
        return if (keyCache == keyListContentCache) {
            // The local branch has no subscribeOn here, so the DAO query runs on whichever thread
            // subscribes, unless the DAO Single schedules itself. Neither branch calls observeOn.
            SingleMap(solverDao.findContentIdByPage(documentId, scanId), CategoryTabsViewModel(7))
        } else
            SingleMap(
                solverApi.listDocumentsByCategory(classId, documentId, scanId, renew, restart)
                    .subscribeOn(Schedulers.io()),
                FunctionAdapter(DocumentCacheLambda(this, classId, documentId, scanId, keyCache), 26)
            )
    }

    override fun listTheoreticsByDocumentPage(
        documentId: Int,
        page: Int
    ): Single<ArrayList<ContentModel>> {
        // Unlike listContentByDocument, the server list is returned without a mapping step.
        return SingleObserveOn(
            solverApi.listTheoreticsByDocumentPage(documentId, page)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listContentByDocument(documentId: Int, page: Int): Single<ArrayList<ContentModel>> {
        return SingleObserveOn(
            SingleMap<ArrayList<ContentModel>, ArrayList<ContentModel>>(solverApi.listContentByDocument(documentId, page), CategoryTabsViewModel(5))
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listContentByIds(contentIds: String): Single<List<ContentModel>> {
        // The comma-free id string is passed through encodeParam before it is sent. The result
        // arrives on the main thread.
        return SingleObserveOn(
            solverApi
                .listContentByIds(contentIds.encodeParam())
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listChildCategories(classId: Int): Single<ArrayList<CategoryModel>> {
        val e = prefCache
        val keyCacheParent = e.cachedIntOrOne(classId, CATEGORY_DATA)
        val keyCacheChild = e.cachedInt(classId, CATEGORY_DATA)
        if (keyCacheParent == keyCacheChild) {
            // When the counters match, callers get an empty list rather than stored categories, so
            // an empty result can mean "unchanged".
            return Single.just(arrayListOf())
        }
        // observeOn sits inside the map, so the CategoryDataCacher function runs on the main
        // thread after the hop, not on io.
        return SingleMap(
            SingleObserveOn(solverApi.listChildCategories(classId), AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()),
            FunctionAdapter(CategoryDataCacher(this, classId, keyCacheParent), 16)
        )
    }

    override fun listSuggestions(
        bookId: Int,
        gameTypeId: Int,
        recentContentIds: List<Int>,
    ): Single<ArrayList<SuggestModel>> {
        // There is no observeOn, so both the CacheSaveLambda mapping and the subscriber run on an
        // io thread.
        return SingleMap(
            solverApi.listSuggestions(bookId, gameTypeId, recentContentIds)
                .subscribeOn(Schedulers.io()),
            FunctionAdapter(CacheSaveLambda(this, gameTypeId, 2), 28)
        )
    }

    override fun reportContent(
        classId: Int,
        documentId: Int,
        contentId: String
    ): Single<Boolean> {
        return SingleObserveOn(
            solverApi.reportContent(classId, documentId, contentId)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listDataVersions(gameId: Int): Single<List<DataVersionModel>> {
        // The map sits inside subscribeOn, so CacheSaveLambda runs on io. Only the final result
        // moves to the main thread.
        return SingleObserveOn(
            SingleMap<List<DataVersionModel>, List<DataVersionModel>>(
                solverApi.listDataVersions(gameId),
                FunctionAdapter(CacheSaveLambda(this, gameId, 1), 18)
            )
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

    override fun listRootCategories(): Single<List<RootCategory>> {
        val e = prefCache
        // Root categories use -1 in place of a class id for both counters under the
        // "RootCategoryData" key.
        val keyCache = e.cachedIntOrOne(-1, "RootCategoryData")
        val keyRequest = e.cachedInt(-1, "RootCategoryData")

        if (keyCache == keyRequest) {
            var cache: ArrayList<RootCategory> = arrayListOf()
            try {
                // If the key is missing, the default "{}" is a JSON object, not an array. Gson
                // then throws, and the catch leaves the empty list.
                val string = e.sharedPref.getString("RootCategoryData", "{}")
                cache = Gson().fromJson(
                    string ?: "{}",
                    object : TypeToken<ArrayList<RootCategory>>() {}.type
                )
            } catch (e: Exception) {
                // unreadable cache: fall back to an empty list
            }
            return Single.just(cache)
        }
        return SingleObserveOn(
            SingleMap(
                solverApi.listRootCategories().subscribeOn(Schedulers.io()),
                FunctionAdapter(CacheSaveLambda(this, keyCache, 0), 17)
            ),
            AndroidSchedulers.mainThread()
        )
    }

    override fun registerDevice(body: DeviceRegisterModel): Single<Boolean> {
        var apiRequest : Single<Boolean>

        val mPrefs = prefCache
        // A stored value of 0, the default, means no earlier registration time, so the server is
        // always called.
        val lastTimeLoadCache = mPrefs.sharedPref.getLong("key_api_register-1", 0L)
        if (lastTimeLoadCache > 0) {
            val calendar = Calendar.getInstance()
            val currentMills = calendar.timeInMillis
            // Integer division truncates to whole minutes: a gap of 299,000 ms gives 4. abs keeps
            // the count non-negative if the clock moved backwards.
            val mins = Math.abs((currentMills - lastTimeLoadCache) / (1000 * 60)).toInt()
            // With the flag at 5, a gap of 4 minutes skips the request and reports true without
            // contacting the server.
            if (mins < FeatureFlags.getInstance().getLong("mins_load_cache_api")) {
                apiRequest = Single.just(true)
                return apiRequest
            }
        }

        apiRequest = SingleMap(
            SingleObserveOn(solverApi.registerDevice(body).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()),
            FunctionAdapter(CallbackDispatcher(this, 27), 27)
        )
        return apiRequest
    }

    fun loadSuggestedContents(
        recentContentIds: ArrayList<Int>,
        gameType: Int,
        bookId: Int
    ): Flowable<MergeSuggestData> {
        val io = Schedulers.io()

        // The local page count is queried on io and flat-mapped into a MergeSuggestData.
        val f1: Single<MergeSuggestData> = SingleFlatMap(
            db.contentDao()
                .findContentPageCount(bookId, gameType)
                .subscribeOn(io),
            CategoryTabsViewModel(13)
        )

        // This reuses listSuggestions, so the CacheSaveLambda mapping also runs before this
        // flat-map.
        val f2: Single<MergeSuggestData> = SingleFlatMap(
            listSuggestions(gameType, bookId, recentContentIds),
            CategoryTabsViewModel(11)
        )

        val f12 = Flowable.fromArray(
            f1,
            f2
            )

        // flatMapSingle subscribes to both Singles at once and emits in completion order.
        // Subscribers get two MergeSuggestData values in either order, or an error from whichever
        // fails first.
        return f12.flatMapSingle { it }
            .subscribeOn(io)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs synchronously on the calling thread, doing asset, file and JSON work. An IOException
     * from opening a missing asset propagates to the caller.
     */
    fun applyScanZip(context: Context, scanId: Int, scanModelListServer: List<ScanModel>) {

        val fileName = Constants.folderName.decodeText() + "/" + scanId.toString().encodeText().encodeText()
        // The asset name is built from the decoded folder name and the scan id encoded twice.
        val zipInputStream = ZipInputStream(context.assets.open(fileName))
        var zipEntry = zipInputStream.nextEntry

        val dFile = context.filesDir
        var folder: File? = null
        if (dFile != null) {
            folder = File(dFile, "WTJGamFHVmZabWxzWlhNPQ==")
            folder.mkdirs()
        }

        // If the subfolder could not be created, files are unpacked directly under filesDir.
        val file = if (folder != null && folder.exists()) {
            folder
        } else {
            context.filesDir
        }

        val mMapContent = HashMap<String, String?>()
        val byteArray = ByteArray(1024 * 10)//10k
        // Each scan gets its own directory: scanId 7 unpacks into "<folder>/7".
        val outputDir = File(file.path + "/" + scanId)
        outputDir.mkdirs()
        while (zipEntry != null) {
            val filename = zipEntry.name
            // Entries whose names contain "macos", in any letter case, are skipped.
            if (filename.contains("macos", true)) {
                zipEntry = zipInputStream.nextEntry
                continue
            }

            val outputFile = File(outputDir.path + "/" + filename)
            // Only entries whose file does not already exist are unpacked and read. An existing
            // file contributes nothing to the map.
            if (!outputFile.exists()) {
                if (!outputFile.createNewFile()) {
                    continue
                }
                var lenght: Int
                val fileOutputStream = FileOutputStream(outputFile)
                do {
                    // Copies the current entry in 10 KB chunks until read returns -1 at the end of
                    // that entry.
                    lenght = zipInputStream.read(byteArray)
                    if (lenght == -1) {
                        break
                    }

                    fileOutputStream.write(byteArray, 0, lenght)
                } while (true)
                zipInputStream.closeEntry()
                fileOutputStream.close()
                // The whole unpacked file is kept as text, keyed by its entry name.
                mMapContent[filename] = outputFile.bufferedReader().use { it.readText() }
            }
            // open next entry
            zipEntry = zipInputStream.nextEntry
        }

        zipInputStream.close()

        // The unpacked files are deleted here. From this point only the texts held in mMapContent
        // remain.
        outputDir.deleteRecursively()

        //compare list
        for (mServerModel: ScanModel in scanModelListServer) {
            if (mServerModel.hash == mServerModel.hash && mServerModel.isDownloaded) {
                continue
            }

            // The second path segment of the link names the zip entry: "scans/p1.json" looks up
            // "p1.json". Links without a "/" are skipped.
            val splits = mServerModel.link.split("/")
            if (splits.size > 1 && mMapContent.containsKey(splits[1])) {
                val firstSplit = splits[1]
                // The model is marked not downloaded before its insert is issued. ScanSavedAction
                // receives the same model when the insert completes.
                mServerModel.isDownloaded = false
                val content = mMapContent[firstSplit]
                if (content != null) {
                    val scanContentList: ArrayList<ScanContentModel> = Gson().fromJson(
                        content.decryptContent(),
                        object : TypeToken<ArrayList<ScanContentModel>>() {}.type
                    )
                    scanContentList.forEach {
                        it.documentId = mServerModel.documentId
                        it.classId = mServerModel.classId
                        // haveData is true only when the document's listPageHasContent contains
                        // this page's number. A null document or list gives false.
                        val page = it.page.toIntValue()
                        it.haveData = mServerModel.document?.listPageHasContent != null && mServerModel.document?.listPageHasContent?.contains(
                            page
                        ) ?: false
                    }
                    // The insert is started on io without being awaited, so applyScanZip returns
                    // before the rows are written.
                    db.scanContentDao().insertAll(scanContentList)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            ScanSavedAction(
                            mServerModel,
                            this)
                        )
                }
            }
        }
    }

    /**
     * Same stream as loadSuggestedContents, with the same argument order.
     */
    fun loadRecentContents(recentContentIds: ArrayList<Int>, gameType: Int, bookId: Int) =
        loadSuggestedContents(recentContentIds, gameType, bookId)

    /** The api, the saved version counters and the database, as the home screen reads them. */
    val api: ApiService get() = solverApi
    val preferences: GamePrefs get() = prefCache
    val database: DaoManager get() = db

    /** Fetches the class's data versions, which decide what is read locally. */
    fun syncScans(classId: Int) = listDataVersions(classId)

    /** The class's subjects, fresh from the server when their version changed. */
    fun getScanItems(classId: Int) = listChildCategories(classId)

    /** The stored and fetched suggestions for the class, from the ids of its recent contents. */
    fun mergeSuggests(contentIds: ArrayList<*>, gameType: Int, classId: Int) =
        loadSuggestedContents(contentIds as ArrayList<Int>, gameType, classId).toObservable()
}
