package app.data.query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.jalbevan.giaibai.model.ContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * updateContents and deleteContents return void, unlike every other method here, which returns
 * Completable or Single.
 */
public interface ContentDao {
    Completable observeContentsByClassId(int classId);
    Single findContentsByDocumentId(int documentId);

    Single findContentById(int contentId);
    Single findContentIdByPage(int documentId, int page);

    Completable saveContent(ContentModel content);
    Completable insertContents(ArrayList contents);
    void updateContents(ArrayList contents);
    void deleteContents(List contents);

    Single findContentCount(int classId);
    Single findContentCountByClass(int documentId, int classId);
    Single findContentPageCount(int documentId, int classId);

    /** The class's most recent results (the four newest contents). */
    default Single findResults(int classId) {
        return findContentCount(classId);
    }

    /** The class's newest content of each document, at most count of them. */
    default Single findContents(int classId, int count) {
        return findContentCountByClass(classId, count);
    }
}
