package dao;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * The page contents of the bundled scans.
 */
public interface RecordDao {
    Completable insertAll(List contents);
}
