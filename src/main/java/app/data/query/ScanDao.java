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
}
