package app.data.query

import app.data.repository.ApiRequest
import app.data.repository.Operation
import rx.single.SingleMapSource
import rx.single.SingleSwitchSource
import app.storage.GamePrefs
import app.threads.MainSchedulers
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.ScanModel
import singletons.SingletonRegistry

/**
 * Reads scans through daoManager's scan DAO, each query subscribed on SingletonRegistry.secondary.
 */
class ScanLocalDataSource: ScanDao {

    val daoManager: DaoManager

    constructor(
        daoManager: DaoManager,
        prefCache: GamePrefs
    ) {
        this.daoManager = daoManager
    }

    override fun observeScanById(classId: Int): Operation<ScanModel?> {
        return daoManager.scanDao().observeScanById(classId).subscribeOn(SingletonRegistry.secondary)
    }

    /**
     * Unlike the other reads, the result is also wrapped in SingleSwitchSource with the scheduler
     * from MainSchedulers.
     */
    override fun findDocumentScans(documentId: Int): ApiRequest<ScanModel?> {
        val source = daoManager.scanDao().findDocumentScans(documentId).subscribeOn(SingletonRegistry.secondary)
        val scheduler = MainSchedulers.get()
        return SingleSwitchSource(3, source, scheduler)
    }

    /**
     * Same wrapping as findDocumentScans.
     */
    override fun findScanById(scanId: Int): ApiRequest<ScanModel> {
        val source = daoManager.scanDao().findScanById(scanId).subscribeOn(SingletonRegistry.secondary)
        val scheduler = MainSchedulers.get()
        return SingleSwitchSource(3, source, scheduler)
    }

    override fun saveScan(scan: ScanModel?): Operation<ScanModel> {
        TODO()
    }

    override fun insertScans(scans: ArrayList<ScanModel>?): Operation<ScanModel?> {
        TODO()
    }

    /**
     * subscribeOn is applied after the mapping here, to the SingleMapSource rather than to the DAO
     * call as elsewhere.
     */
    override fun replaceScans(
        documentId: Int,
        scans: ArrayList<ScanModel>?
    ): ApiRequest<ScanModel> {
        val source = daoManager.scanDao().replaceScans(documentId, scans)
        val mapper = com.applovin.exoplayer2.e.c.f_2(24)
        return SingleMapSource(source, mapper, 1)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun observeScansByDocumentId(daoId: Int): Operation<ScanModel?> {
        return daoManager.scanDao().observeScansByDocumentId(daoId)
            .subscribeOn(SingletonRegistry.secondary)
    }

    override fun setScanDownloaded(classId: Int, status: Boolean): ApiRequest<ScanModel?> {
        TODO()
    }

    override fun observeScansByIds(scans: List<ScanModel>): Operation<ScanModel?> {
        return daoManager.scanDao().observeScansByIds(scans).subscribeOn(SingletonRegistry.secondary)
    }

    override fun findScansByIds(ids: List<Int>): ApiRequest<ScanModel?> {
        return daoManager.scanDao().findScansByIds(ids).subscribeOn(SingletonRegistry.secondary)
    }

    override fun findScanIdByHash(scanId: Int, hash: String?): ApiRequest<ScanModel?> {
        return daoManager.scanDao().findScanIdByHash(scanId, hash).subscribeOn(SingletonRegistry.secondary)
    }

    override fun findScanByClassAndName(classId: Int, str: String): ApiRequest<ScanModel> {
        return daoManager.scanDao().findScanByClassAndName(classId, str)
            .subscribeOn(SingletonRegistry.secondary)
    }
}
