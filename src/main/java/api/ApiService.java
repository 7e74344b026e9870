package api;

import Jc.s_2;
import Jc.t_2;

import La.o_2;

import com.jalbevan.giaibai.model.CategoryModel;
import com.jalbevan.giaibai.model.ContentModel;
import com.jalbevan.giaibai.model.DataVersionModel;
import com.jalbevan.giaibai.model.DeviceRegisterModel;
import com.jalbevan.giaibai.model.DocumentContent;
import com.jalbevan.giaibai.model.DocumentModel;
import com.jalbevan.giaibai.model.RootCategory;
import com.jalbevan.giaibai.model.ScanModel;
import com.jalbevan.giaibai.model.SuggestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoint declarations. Every {name} placeholder in a path must match the name given on the
 * parameter that fills it.
 */
public interface ApiService {
    @Jc.f_2("v1/category/all-classes-include-subject")
    o_2<List<RootCategory>> listRootCategories();

    @Jc.f_2("v1/category/{id}/child-include-doc-type")
    o_2<ArrayList<CategoryModel>> listChildCategories(@s_2("id") int id);

    @Jc.f_2("v1/document/by-category-and-document-type")
    o_2<ArrayList<DocumentModel>> listDocumentsByCategory(
            @t_2("classId") int classId,
            @t_2("categoryId") int categoryId,
            @t_2("documentTypeId") int documentTypeId,
            @t_2("includeSection") boolean includeSection,
            @t_2("includeContentTitle") boolean includeContentTitle
    );

    /**
     * All content ids go as one string under the key "cid", not as a list.
     */
    @Jc.f_2("v1/content/e/list")
    o_2<List<ContentModel>> listContentByIds(@t_2("cid") String contentIds);

    /**
     * The placeholder and its parameter are both spelled "docmentId"; the two spellings must stay
     * identical.
     */
    @Jc.f_2("v1/content/by-document/{docmentId}")
    o_2<ArrayList<ContentModel>> listContentByDocument(@s_2("docmentId") int docmentId,
                                                       @t_2("pageNumber") int pageNumber);

    @Jc.f_2("v1/content/by-section/{sectionId}")
    o_2<ArrayList<ContentModel>> listContentBySection(@s_2("sectionId") int sectionId);

    @Jc.f_2("v1/content/theoretics-by-section/{sectionId}")
    o_2<ArrayList<DocumentContent>> listTheoreticsBySection(@s_2("sectionId") int sectionId);

    /**
     * Document and page are both path segments here, while the by-document content call passes
     * pageNumber under a different annotation.
     */
    @Jc.f_2("v1/content/theoretics-by-document/{documentId}/{pageNumber}")
    o_2<ArrayList<ContentModel>> listTheoreticsByDocumentPage(
            @s_2("documentId") int documentId,
            @s_2("pageNumber") int pageNumber
    );

    /**
     * recentContentIds takes a whole list of ints in one parameter.
     */
    @Jc.f_2("v1/section/suggestion")
    o_2<ArrayList<SuggestModel>> listSuggestions(@t_2("limit") int limit,
                                                 @t_2("rootCategoryId") int rootCategoryId,
                                                 @t_2("recentContentIds") List<Integer> recentIds);

    @Jc.f_2("v1/data/version-by-category/{categoryId}")
    o_2<List<DataVersionModel>> listDataVersions(@s_2("categoryId") int categoryId);

    @Jc.o_2("v1/device/register")
    o_2<Object> registerDevice(@Jc.a_2 DeviceRegisterModel payload);

    @Jc.f_2("v1/data/scanner-by-category-include-child/{categoryId}")
    o_2<List<ScanModel>> listScanners(@s_2("categoryId") int categoryId);

    /**
     * The keys "Type", "ContentId" and "Content" are capitalised and must stay as written.
     */
    @Jc.e_2
    @Jc.o_2("v1/report/content")
    o_2<Object> reportContent(@Jc.c_2("Type") int type,
                              @Jc.c_2("ContentId") int contentId,
                              @Jc.c_2("Content") String content);

}
