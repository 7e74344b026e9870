package app.data.query;

import La.b_2;
import La.o_2;

import com.jalbevan.giaibai.model.ContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * updateContents and deleteContents return void, unlike every other method here, which returns b_2
 * or o_2.
 */
public interface ContentDao {
    b_2 observeContentsByClassId(int classId);
    o_2 findContentsByDocumentId(int documentId);

    o_2 findContentById(int contentId);
    o_2 findContentIdByPage(int documentId, int page);

    b_2 saveContent(ContentModel content);
    b_2 insertContents(ArrayList contents);
    void updateContents(ArrayList contents);
    void deleteContents(List contents);

    o_2 findContentCount(int classId);
    o_2 findContentCountByClass(int documentId, int classId);
    o_2 findContentPageCount(int documentId, int classId);

}
