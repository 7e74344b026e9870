/*
 * Declares the Retrofit endpoints for the learning-content catalogue: categories, documents,
 * content pages, theory, suggestions, data versions, scanners, device registration and content
 * reports. Each method returns an RxJava Single that runs the HTTP call when subscribed and emits
 * the converted response body or an error. Relative paths resolve against the base URL of the
 * Retrofit instance that creates this interface, with @Path values filling the braces and @Query
 * values appended to the query string.
 */
package api;

import io.reactivex.rxjava3.core.Single;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("v1/category/all-classes-include-subject")
    Single<List<RootCategory>> listRootCategories();

    /**
     * The int id replaces {id} in the path, so id 5 requests v1/category/5/child-include-doc-type.
     */
    @GET("v1/category/{id}/child-include-doc-type")
    Single<ArrayList<CategoryModel>> listChildCategories(@Path("id") int id);

    @GET("v1/document/by-category-and-document-type")
    Single<ArrayList<DocumentModel>> listDocumentsByCategory(
            @Query("classId") int classId,
            @Query("categoryId") int categoryId,
            @Query("documentTypeId") int documentTypeId,
            @Query("includeSection") boolean includeSection,
            @Query("includeContentTitle") boolean includeContentTitle
    );

    /**
     * All requested ids travel in the single cid string; the caller builds that string.
     */
    @GET("v1/content/e/list")
    Single<List<ContentModel>> listContentByIds(@Query("cid") String contentIds);

    @GET("v1/content/by-document/{docmentId}")
    Single<ArrayList<ContentModel>> listContentByDocument(@Path("docmentId") int docmentId,
                                                       @Query("pageNumber") int pageNumber);

    @GET("v1/content/by-section/{sectionId}")
    Single<ArrayList<ContentModel>> listContentBySection(@Path("sectionId") int sectionId);

    @GET("v1/content/theoretics-by-section/{sectionId}")
    Single<ArrayList<DocumentContent>> listTheoreticsBySection(@Path("sectionId") int sectionId);

    @GET("v1/content/theoretics-by-document/{documentId}/{pageNumber}")
    Single<ArrayList<ContentModel>> listTheoreticsByDocumentPage(
            @Path("documentId") int documentId,
            @Path("pageNumber") int pageNumber
    );

    /**
     * Retrofit repeats recentContentIds once per list element, so ids [4, 9] are sent as
     * recentContentIds=4&recentContentIds=9.
     */
    @GET("v1/section/suggestion")
    Single<ArrayList<SuggestModel>> listSuggestions(@Query("limit") int limit,
                                                 @Query("rootCategoryId") int rootCategoryId,
                                                 @Query("recentContentIds") List<Integer> recentIds);

    @GET("v1/data/version-by-category/{categoryId}")
    Single<List<DataVersionModel>> listDataVersions(@Path("categoryId") int categoryId);

    @POST("v1/device/register")
    Single<Boolean> registerDevice(@Body DeviceRegisterModel payload);

    @GET("v1/data/scanner-by-category-include-child/{categoryId}")
    Single<List<ScanModel>> listScanners(@Path("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("v1/report/content")
    Single<Boolean> reportContent(@Field("Type") int type,
                              @Field("ContentId") int contentId,
                              @Field("Content") String content);

}
