/*
 * Hands scan queries to daoManager's scan DAO. Two single reads also deliver their results on the
 * main thread. replaceScans runs the DAO result through ScanContentFilter, so only scans with
 * content pages come back, each with suggestPage set. loadByDocumentIds chains one
 * findDocumentScans query per id and merges the lists.
 */
package app.data.query

import app.storage.GamePrefs
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.ScanModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.jalbevan.giaibai.model.ScanContentModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads scans through daoManager's scan DAO, each query subscribed on Schedulers.io().
 */
class ScanLocalDataSource: ScanDao {

    /**
     * The only dependency kept; every method reaches scanDao() through it on each call.
     */
    val daoManager: DaoManager

    constructor(
        daoManager: DaoManager,
        prefCache: GamePrefs
    ) {
        this.daoManager = daoManager
    }

    override fun observeScanById(classId: Int): Completable {
        return daoManager.scanDao().observeScanById(classId).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the other reads, the result is also observed on the main thread.
     */
    override fun findDocumentScans(documentId: Int): Single<Any> {
        val source = daoManager.scanDao().findDocumentScans(documentId).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // SingleObserveOn is the operator behind Single.observeOn, so this equals
        // source.observeOn(scheduler): the query is subscribed on io and the subscriber is called
        // on the main thread.
        return SingleObserveOn(source, scheduler)
    }

    override fun findScanById(scanId: Int): Single<Any> {
        val source = daoManager.scanDao().findScanById(scanId).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // Same threading as findDocumentScans: the query runs on io and the result arrives on the
        // main thread.
        return SingleObserveOn(source, scheduler)
    }

    override fun saveScan(scan: ScanModel?): Completable {
        TODO()
    }

    override fun insertScans(scans: ArrayList<Any?>?): Completable {
        TODO()
    }

    /**
     * subscribeOn is applied after the mapping here, to the SingleMap rather than to the DAO
     * call as elsewhere.
     */
    override fun replaceScans(
        documentId: Int,
        scans: ArrayList<Any?>?
    ): Single<List<ScanModel>> {
        // The cast is unchecked; the element type is only tested when ScanContentFilter reads each
        // scan.
        val source = daoManager.scanDao().replaceScans(documentId, scans) as Single<List<ScanModel>>
        val mapper = ScanContentFilter()
        // subscribeOn still reaches the DAO single upstream, so the query is subscribed on io, and
        // the filter runs on whichever thread that query emits on.
        return SingleMap(source, mapper::invoke)
            .subscribeOn(Schedulers.io())
    }

    override fun observeScansByDocumentId(daoId: Int): Completable {
        return daoManager.scanDao().observeScansByDocumentId(daoId)
            .subscribeOn(Schedulers.io())
    }

    override fun setScanDownloaded(classId: Int, status: Boolean): Single<Any> {
        TODO()
    }

    override fun observeScansByIds(scans: List<Any?>): Completable {
        return daoManager.scanDao().observeScansByIds(scans).subscribeOn(Schedulers.io())
    }

    /**
     * ids is forwarded as given, so an empty list reaches the DAO unchanged.
     */
    override fun findScansByIds(ids: List<Any?>): Single<Any> {
        return daoManager.scanDao().findScansByIds(ids).subscribeOn(Schedulers.io())
    }

    /**
     * hash may be null and is passed on as null.
     */
    override fun findScanIdByHash(scanId: Int, hash: String?): Single<Any> {
        return daoManager.scanDao().findScanIdByHash(scanId, hash).subscribeOn(Schedulers.io())
    }

    override fun findScanByClassAndName(classId: Int, str: String): Single<Any> {
        return daoManager.scanDao().findScanByClassAndName(classId, str)
            .subscribeOn(Schedulers.io())
    }

    /**
     * classId and the downloaded flag go to the DAO as given; any filtering happens there, not
     * here.
     */
    override fun findScans(classId: Int, downloaded: Boolean): Single<Any> =
        daoManager.scanDao().findScans(classId, downloaded).subscribeOn(Schedulers.io())

    override fun loadScans(classId: Int): Single<Any> = daoManager.scanDao().loadScans(classId).subscribeOn(Schedulers.io())

    /**
     * This and searchContent cast the DAO result, assuming it carries lists of ScanContentModel.
     */
    override fun findByNumber(classId: Int, page: String): Single<List<ScanContentModel>> =
        daoManager.scanDao().findByNumber(classId, page).subscribeOn(Schedulers.io()) as Single<List<ScanContentModel>>

    override fun searchContent(classId: Int, match: String): Flowable<List<ScanContentModel>> =
        daoManager.scanDao().searchContent(classId, match).subscribeOn(Schedulers.io()) as Flowable<List<ScanContentModel>>

    /**
     * Returns a Completable subscribed on io, like clearByClassId; what each removes is decided by
     * the DAO.
     */
    override fun deleteByClassId(classId: Int): Completable = daoManager.scanDao().deleteByClassId(classId).subscribeOn(Schedulers.io())

    override fun clearByClassId(classId: Int): Completable = daoManager.scanDao().clearByClassId(classId).subscribeOn(Schedulers.io())

    /** The scans of all the given documents, in the order of [documentIds], delivered on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun loadByDocumentIds(documentIds: List<Int>): Single<List<ScanModel>> =
        Flowable.fromIterable(documentIds).concatMapSingle { daoManager.scanDao().findDocumentScans(it) as Single<List<ScanModel>> }
            .toList().map { it.flatten() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
