package app.data.query

import app.data.repository.ApiRequest
import app.data.repository.Operation
import app.storage.GamePrefs
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.ContentModel
import singletons.SingletonRegistry

/**
 * Reads and saves contents through daoManager's content DAO; calls returning ApiRequest or
 * Operation are subscribed on SingletonRegistry.secondary.
 */
class ContentLocalDataSource : ContentDao {

    val daoManager: DaoManager

    constructor(
        daoManager: DaoManager,
        prefCache: GamePrefs
    ) {
        this.daoManager = daoManager
    }

    override fun findContentById(suggestId: Int): ApiRequest<ContentModel?> {
        return daoManager.contentDao().findContentById(suggestId)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun findContentIdByPage(classId: Int, page: Int): ApiRequest<ContentModel?> {
        return daoManager.contentDao().findContentIdByPage(classId, page)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun findContentCountByClass(documentId: Int, classId: Int): ApiRequest<ContentModel?> {
        return daoManager.contentDao().findContentCountByClass(documentId, classId)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun findContentCount(documentId: Int): ApiRequest<ContentModel?> {
        return daoManager.contentDao().findContentCount(documentId)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun observeContentsByClassId(classId: Int): Operation<ContentModel?> {
        TODO()
    }

    override fun findContentsByDocumentId(documentId: Int): ApiRequest<ContentModel?> {
        TODO()
    }

    override fun insertContents(categories: ArrayList<ContentModel?>): Operation<ContentModel?> {
        TODO()
    }

    override fun deleteContents(suggests: List<ContentModel>) {
        TODO()
    }

    /**
     * Unlike the other calls this returns nothing and applies no scheduler; the DAO is called
     * directly on the caller's thread.
     */
    override fun updateContents(documents: ArrayList<ContentModel>) {
        daoManager.contentDao().updateContents(documents)
    }

    override fun saveContent(category: ContentModel): Operation<ContentModel> {
        return daoManager.contentDao().saveContent(category).subscribeOn(SingletonRegistry.secondary)
    }

    override fun findContentPageCount(documentId: Int, classId: Int): ApiRequest<ContentModel> {
        TODO()
    }
}
