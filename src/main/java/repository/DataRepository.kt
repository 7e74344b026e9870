package repository

import adapters.FunctionAdapter
import android.content.Context
import answers.CallbackAdapter
import api.ApiService
import app.callbacks.CallbackRouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DataVersionModel
import com.jalbevan.giaibai.model.DeviceRegisterModel
import com.jalbevan.giaibai.model.DocumentContent
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.ScanContentModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.utils.Constants
import app.data.query.ContentLocalDataSource
import app.data.query.ScanLocalDataSource
import list.CallbackDispatcher
import app.storage.GamePrefs
import app.storage.UserPrefs
import app.support.FeatureFlags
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
 * Implements ApiService by delegating to solverApi, but some lists are served from local storage
 * when the cached version number for a key matches the saved one.
 */
class DataRepository(
    private val solverApi: ApiService,
    private val db: DaoManager,
    private val scanDao: ScanLocalDataSource,
    private val solverDao: ContentLocalDataSource,
    private val prefCache: GamePrefs,
    pref: UserPrefs
) : ApiService {

    companion object {
        /**
         * Preference key for the per-class category version, read by both getIntCache and
         * getIntSaved.
         */
        const val CATEGORY_DATA = "CategoryData"
    }

    override fun listScanners(scanId: Int): La.o_2<List<ScanModel>> {
        return solverApi.listScanners(scanId).f(hb.f_2.b)
    }

    override fun listContentBySection(sectionId: Int): La.o_2<ArrayList<ContentModel>> {
        return Za.b_2(
            3,
            Za.c_2(solverApi.listContentBySection(sectionId), CategoryTabsViewModel(12), 1)
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listTheoreticsBySection(sectionId: Int): La.o_2<ArrayList<DocumentContent>> {
        return Za.b_2(
            3,
            Za.c_2(solverApi.listTheoreticsBySection(sectionId), CategoryTabsViewModel(10), 1)
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listDocumentsByCategory(
        classId: Int,
        documentId: Int,
        scanId: Int,
        renew: Boolean,
        restart: Boolean
    ): La.o_2<List<DocumentModel>> {
        val key = prefCache
        val keyCache = key.getIntCache(classId, CATEGORY_DATA)
        // The saved version is kept per document and scan pair, so each pair is compared on its
        // own against the class-wide CATEGORY_DATA version.
        val keyListContentCache = key.getIntSaved(classId, "DocumentData_" + documentId + "_" + scanId)

        // the stored documents are still current, read them locally
        return if (keyCache == keyListContentCache) {
            Za.c_2(solverDao.findScansByIds(documentId, scanId), CategoryTabsViewModel(7), 1)
        } else
            Za.c_2(
                solverApi.listDocumentsByCategory(classId, documentId, scanId, renew, restart)
                    .f(hb.f_2.b),
                CallbackAdapter(DocumentCacheLambda(this, classId, documentId, scanId, keyCache), 26),
                1
            )
    }

    override fun listTheoreticsByDocumentPage(
        documentId: Int,
        page: Int
    ): La.o_2<DocumentContent> {
        return Za.b_2(
            3,
            solverApi.listTheoreticsByDocumentPage(documentId, page)
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listContentByDocument(documentId: Int, page: Int): La.o_2<ArrayList<ContentModel>> {
        return Za.b_2(
            3,
            Za.c_2(solverApi.listContentByDocument(documentId, page), CategoryTabsViewModel(5), 1)
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listContentByIds(contentIds: String): La.o_2<List<ContentModel>> {
        return Za.b_2(
            3,
            solverApi
                .listContentByIds(contentIds.encodeParam())
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listChildCategories(classId: Int): La.o_2<ArrayList<CategoryModel>> {
        val e = prefCache
        val keyCacheParent = e.getIntCache(classId, CATEGORY_DATA)
        val keyCacheChild = e.getIntSaved(classId, CATEGORY_DATA)
        // Matching versions return an empty list rather than stored categories, so callers get no
        // rows when nothing changed.
        if (keyCacheParent == keyCacheChild) {
            return La.o_2.c(arrayListOf())
        }
        return Za.c_2(
            Za.b_2(3, solverApi.listChildCategories(classId), Ma.b_2.a())
                .f(hb.f_2.b),
            FunctionAdapter(CategoryDataCacher(this, classId, keyCacheParent), 16),
            1
        )
    }

    override fun listSuggestions(
        bookId: Int,
        gameTypeId: Int,
        recentContentIds: List<Int>,
    ): La.o_2<ArrayList<ContentModel>> {
        return Za.c_2(
            solverApi.listSuggestions(bookId, gameTypeId, recentContentIds)
                .f(hb.f_2.b),
            CallbackAdapter(CacheSaveLambda(this, gameTypeId, 2), 28),
            1
        )
    }

    override fun reportContent(
        classId: Int,
        documentId: Int,
        contentId: String
    ): La.o_2<Boolean> {
        return Za.b_2(
            3,
            solverApi.reportContent(classId, documentId, contentId)
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listDataVersions(gameId: Int): La.o_2<List<DataVersionModel>> {
        return Za.b_2(
            3,
            Za.c_2(
                solverApi.listDataVersions(gameId),
                FunctionAdapter(CacheSaveLambda(this, gameId, 1), 18),
                1
            )
                .f(hb.f_2.b),
            Ma.b_2.a()
        )
    }

    override fun listRootCategories(): La.o_2<ArrayList<CategoryModel>> {
        val e = prefCache
        // -1 stands in for the class id, since root categories belong to no class.
        val keyCache = e.getIntCache(-1, "RootCategoryData")
        val keyRequest = e.getIntSaved(-1, "RootCategoryData")

        if (keyCache == keyRequest) {
            var cache: ArrayList<CategoryModel> = arrayListOf()
            try {
                // The "{}" default is a JSON object, not an array, so Gson throws when asked for
                // an ArrayList and the catch below yields an empty list.
                val string = e.getPreferences().getString("RootCategoryData", "{}")
                cache = Gson().fromJson(
                    string ?: "{}",
                    object : TypeToken<ArrayList<CategoryModel>>() {}.type
                )
            } catch (e: Exception) {
                // unreadable cache: fall back to an empty list
            }
            return La.o_2.c(cache)
        }
        return Za.b_2(
            3,
            Za.c_2(
                solverApi.listRootCategories().f(hb.f_2.b),
                FunctionAdapter(CacheSaveLambda(this, keyCache, 0), 17),
                1
            ),
            Ma.b_2.a()
        )
    }

    override fun registerDevice(body: DeviceRegisterModel): La.o_2<Boolean> {
        var apiRequest : La.o_2<Boolean>

        val mPrefs = prefCache
        val lastTimeLoadCache = mPrefs.getPreferences().getLong("key_api_register-1", 0L)
        // A stored time of 0 means no registration has been recorded, so the time check is skipped
        // and the request is always sent.
        if (lastTimeLoadCache > 0) {
            val calendar = Calendar.getInstance()
            val currentMills = calendar.timeInMillis
            val mins = Math.abs((currentMills - lastTimeLoadCache) / (1000 * 60) % 60).toInt()
            // The threshold comes from a remote feature flag, so the skip window can change
            // without an app update.
            if (mins < FeatureFlags.getInstance().getLong("mins_load_cache_api")) {
                apiRequest = La.o_2.c(true)
                return apiRequest
            }
        }

        apiRequest = Za.b_2(
            1,
            Za.b_2(3, solverApi.registerDevice(body).f(hb.f_2.b), Ma.b_2.a()),
            CallbackAdapter(CallbackDispatcher(this, 27), 27)
        )
        return apiRequest
    }

    /**
     * Builds one result from two sources: locally stored contents for the book and game type, and
     * the suggestions request.
     */
    fun loadSuggestedContents(
        recentContentIds: ArrayList<Int>,
        gameType: Int,
        bookId: Int
    ): Ya.l_2 {
        val io = hb.f_2.b

        val f1 = Za.c_2(
            db.contentDao()
                .getContents(bookId, gameType)
                .f(io),
            CategoryTabsViewModel(13),
            0
        )

        val f2 = Za.c_2(
            listSuggestions(gameType, bookId, recentContentIds),
            CategoryTabsViewModel(11),
            0
        )

        val f12 = La.d_2.c(arrayOf<La.r_2<*>>(
            f1,
            f2
            ))

        return Hc.c_2(Va.F_2(f12, Za.d_2.INSTANCE, La.d_2.c), 6)
            .d(io)
            .d(Ma.b_2.a())
    }

    fun applyScanZip(context: Context, scanId: Int, scanModelListServer: List<ScanModel>) {

        // The asset path must match how the zip was packaged, otherwise assets.open throws before
        // anything is extracted.
        val fileName = Constants.folderName.decodeText() + "/" + scanId.toString().encodeText().encodeText()
        val zipInputStream = ZipInputStream(context.assets.open(fileName))
        var zipEntry = zipInputStream.nextEntry

        val dFile = context.filesDir
        var folder: File? = null
        if (dFile != null) {
            folder = File(dFile, "WTJGamFHVmZabWxzWlhNPQ==")
            folder.mkdirs()
        }

        // Falls back to filesDir itself when the subfolder could not be created.
        val file = if (folder != null && folder.exists()) {
            folder
        } else {
            context.filesDir
        }

        val mMapContent = HashMap<String, String?>()
        // A 10240-byte copy buffer.
        val byteArray = ByteArray(1024 * 10)//10k
        val outputDir = File(file.path + "/" + scanId)
        outputDir.mkdirs()
        while (zipEntry != null) {
            val filename = zipEntry.name
            // Skips any entry whose name contains "macos", ignoring case.
            if (filename.contains("macos", true)) {
                zipEntry = zipInputStream.nextEntry
                continue
            }

            val outputFile = File(outputDir.path + "/" + filename)
            // An already existing file is neither rewritten nor read, so its entry never reaches
            // mMapContent.
            if (!outputFile.exists()) {
                if (!outputFile.createNewFile()) {
                    continue
                }
                var lenght: Int
                val fileOutputStream = FileOutputStream(outputFile)
                do {
                    lenght = zipInputStream.read(byteArray)
                    if (lenght == -1) {
                        break
                    }

                    fileOutputStream.write(byteArray, 0, lenght)
                } while (true)
                zipInputStream.closeEntry()
                fileOutputStream.close()
                // Read only after the output stream is closed, so the whole entry is on disk.
                mMapContent[filename] = outputFile.bufferedReader().use { it.readText() }
            }
            // open next entry
            zipEntry = zipInputStream.nextEntry
        }

        zipInputStream.close()

        // The extracted files are only staging; everything needed is now held in mMapContent.
        outputDir.deleteRecursively()

        //compare list
        for (mServerModel: ScanModel in scanModelListServer) {
            if (mServerModel.hash == mServerModel.hash && mServerModel.isDownloaded) {
                continue
            }

            val splits = mServerModel.link.split("/")
            // The second segment of the link must equal a zip entry name, e.g. link "scan/12.json"
            // looks up entry "12.json"; links with fewer than two segments are ignored.
            if (splits.size > 1 && mMapContent.containsKey(splits[1])) {
                val firstSplit = splits[1]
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
                        val page = it.page.toIntValue()
                        // haveData is true only when the document and its page list are present
                        // and the list contains this page number.
                        it.haveData = mServerModel.document?.listPageHasContent != null && mServerModel.document?.listPageHasContent?.contains(
                            page
                        ) ?: false
                    }
                    // Insertion runs asynchronously per server model, so this method returns
                    // before the rows are written.
                    db.scanContentDao().insertAll(scanContentList)
                        .e(hb.f_2.b)
                        .c(Ta.c_2(
                            CallbackRouter(28,
                            mServerModel,
                            this)
                        ))
                }
            }
        }
    }

}
