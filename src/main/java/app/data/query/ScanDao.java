package app.data.query;

import La.b_2;
import La.o_2;

import com.jalbevan.giaibai.model.ScanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods named observe, plus saveScan and insertScans, return b_2; the find, replace and set
 * methods return o_2.
 */
public interface ScanDao {
    b_2 observeScanById(int scanId);
    o_2 findScanById(int scanId);

    b_2 observeScansByIds(List ids);
    o_2 findScansByIds(List ids);

    b_2 observeScansByDocumentId(int documentId);
    o_2 findDocumentScans(int documentId);
    o_2 findScanByClassAndName(int classId, String name);
    o_2 findScanIdByHash(int documentId, String hash);

    b_2 saveScan(ScanModel scan);
    b_2 insertScans(ArrayList scans);

    o_2 replaceScans(int id, ArrayList scans);

    o_2 setScanDownloaded(int scanId, boolean downloaded);
}
