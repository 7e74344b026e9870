/*
 * Acts as the content store for ContentDao callers by passing each implemented call's arguments
 * unchanged to the DAO from daoManager, so the DAO alone decides what is read or written. Only
 * daoManager is kept, nothing is cached, and calls need no particular order. updateContents
 * differs from the others by returning nothing.
 */
package app.data.query

import app.storage.GamePrefs
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.ContentModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads and saves contents through daoManager's content DAO; calls returning Single or
 * Completable are subscribed on Schedulers.io().
 */
class ContentLocalDataSource : ContentDao {

    /**
     * Every method reaches contentDao() through this on each call; the DAO is not held in a field
     * of its own.
     */
    val daoManager: DaoManager

    constructor(
        daoManager: DaoManager,
        prefCache: GamePrefs
    ) {
        this.daoManager = daoManager
    }

    override fun findContentById(suggestId: Int): Single<Any> {
        // No observeOn is applied here, unlike the main-thread reads in ScanLocalDataSource.
        return daoManager.contentDao().findContentById(suggestId)
            .subscribeOn(Schedulers.io())
    }

    override fun findContentIdByPage(classId: Int, page: Int): Single<Any> {
        return daoManager.contentDao().findContentIdByPage(classId, page)
            .subscribeOn(Schedulers.io())
    }

    /**
     * documentId and classId go to the DAO in that order; the DAO decides what is counted.
     */
    override fun findContentCountByClass(documentId: Int, classId: Int): Single<Any> {
        return daoManager.contentDao().findContentCountByClass(documentId, classId)
            .subscribeOn(Schedulers.io())
    }

    override fun findContentCount(documentId: Int): Single<Any> {
        return daoManager.contentDao().findContentCount(documentId)
            .subscribeOn(Schedulers.io())
    }

    override fun observeContentsByClassId(classId: Int): Completable {
        TODO()
    }

    override fun findContentsByDocumentId(documentId: Int): Single<Any> {
        TODO()
    }

    override fun insertContents(categories: ArrayList<Any?>): Completable {
        TODO()
    }

    override fun deleteContents(suggests: List<Any?>) {
        TODO()
    }

    override fun updateContents(documents: ArrayList<Any?>) {
        // Neither a scheduler nor an Rx type is involved, so the DAO call is made on whichever
        // thread calls updateContents.
        daoManager.contentDao().updateContents(documents)
    }

    override fun saveContent(category: ContentModel): Completable {
        return daoManager.contentDao().saveContent(category).subscribeOn(Schedulers.io())
    }

    override fun findContentPageCount(documentId: Int, classId: Int): Single<Any> {
        TODO()
    }

    /** Up to [limit] suggested pages for [key] (a class id). */
    fun loadItems(key: Int, limit: Int): Single<Any> =
        daoManager.contentDao().findContentPageCount(key, limit).subscribeOn(Schedulers.io())
}
