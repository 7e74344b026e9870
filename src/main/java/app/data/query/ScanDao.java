package app.data.query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.jalbevan.giaibai.model.ScanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods named observe, plus saveScan and insertScans, return Completable; the find, replace and
 * set methods return Single.
 */
public interface ScanDao {
    Completable observeScanById(int scanId);
    Single findScanById(int scanId);

    Completable observeScansByIds(List ids);
    Single findScansByIds(List ids);

    Completable observeScansByDocumentId(int documentId);
    Single findDocumentScans(int documentId);
    Single findScanByClassAndName(int classId, String name);
    Single findScanIdByHash(int documentId, String hash);

    Completable saveScan(ScanModel scan);
    Completable insertScans(ArrayList scans);

    Single replaceScans(int id, ArrayList scans);

    Single setScanDownloaded(int scanId, boolean downloaded);

    /** The number of the class's scans whose downloaded flag is the given one. */
    Single findScans(int classId, boolean downloaded);
    /** The class's stored scans. */
    Single loadScans(int classId);
    /** The class's page contents whose page is the given one. */
    Single findByNumber(int classId, String page);
    /** The class's page contents matching the full-text query. */
    io.reactivex.rxjava3.core.Flowable searchContent(int classId, String match);
    /** Deletes the class's scans, and the class's page contents. */
    Completable deleteByClassId(int classId);
    Completable clearByClassId(int classId);
}
