/*
 * Wraps PostApi so every request runs on the io scheduler and reports on the main thread, and adds
 * helpers for the post screens. submitPost builds one chain: checkProfanity checks the post
 * content, ProfanityCheckFunction then checks the joined photo texts, and PostUploadFunction
 * receives that result and uploads the post. fetchList and fetchPage adapt string maps and string
 * id lists to the typed calls, and joinTexts prepares the text for the photo check.
 */
package app.repository

import api.PostApi
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.CheckProfanityRequest
import com.jalbevan.giaibai.model.CheckProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.PostModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * Every call wraps the raw request the same way: subscribed on io, observed on the main thread.
 * New calls should keep this shape and order so callers get matching results.
 */
class PostApiWrapper(
    private val postApi: PostApi,
    db: DaoManager
) : PostApi {

    companion object {
        /**
         * Each photo's text is added after a single space, so the result starts with a space:
         * texts "a" and "b" give " a b", and no photos give an empty string.
         */
        fun joinTexts(photos: ArrayList<PhotoSelected>): String {
            var result = ""
            for (photo in photos) {
                result += " " + photo.text
            }
            return result
        }
    }

    override fun getPost(id: Int): Single<PostModel> {
        return postApi.getPost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPostOptions(): Single<Any> {
        return postApi.getPostOptions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun deletePost(id: Int): Single<Any> {
        return postApi.deletePost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun checkCommentProfanity(request: CheckProfanityRequest): Single<CheckProfanityWordError> {
        return postApi.checkCommentProfanity(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun likePost(id: Int): Single<Any> {
        return postApi.likePost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun unlikePost(id: Int): Single<Any> {
        return postApi.unlikePost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun reportPost(reason: Int, id: Int): Single<String> {
        return postApi.reportPost(id, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun createComment(body: RequestBody): Single<AnswerModel> {
        return postApi.createComment(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPosts(query: MutableMap<String, Any?>): Single<List<PostModel>> {
        return postApi.getPosts(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getComments(query: MutableMap<String, Any?>): Single<List<AnswerModel>> {
        return postApi.getComments(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteComment(id: Int): Single<Any> {
        return postApi.deleteComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun reportAnswer(reason: Int, id: Int): Single<String> {
        return postApi.reportAnswer(id, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun likeComment(id: Int): Single<Any> {
        return postApi.likeComment(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun acceptAnswer(postId: Int, commentId: Int): Single<Any> {
        return postApi.acceptAnswer(postId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * classId and categoryIds are sent as separate lists beside the query; fetchList fills both
     * from string ids.
     */
    override fun getFilteredPosts(
        query: MutableMap<String, Any?>,
        classId: List<Int>,
        categoryIds: List<Int>
    ): Single<List<PostModel>> {
        return postApi.getFilteredPosts(query, classId, categoryIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * fetchPage reaches the server through this call.
     */
    override fun getMyPosts(query: MutableMap<String, Any?>): Single<List<PostModel>> {
        return postApi.getMyPosts(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun savePost(id: Int): Single<Any> {
        return postApi.savePost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * PhotoPostSender sends its multipart form through here, so the upload gets this method's
     * scheduling too.
     */
    override fun createPost(body: RequestBody): Single<PostModel> {
        return postApi.createPost(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getSavedPosts(query: MutableMap<String, Any?>): Single<List<PostModel>> {
        return postApi.getSavedPosts(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun unsavePost(id: Int): Single<Any> {
        return postApi.unsavePost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun followPost(id: Int): Single<Any> {
        return postApi.followPost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * submitPost begins its chain with this call on the post content, before any photo text is
     * checked.
     */
    override fun checkProfanity(request: CheckProfanityRequest): Single<CheckProfanityWordError> {
        return postApi.checkProfanity(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun searchPosts(query: MutableMap<String, Any?>): Single<List<PostModel>> {
        return postApi.searchPosts(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun unfollowPost(id: Int): Single<Any> {
        return postApi.unfollowPost(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun submitPost(categoryId: Int?, content: String, photos: ArrayList<PhotoSelected>): Single<*> {
        // Photo texts are read when submitPost is called, so later edits to the photos do not
        // change the check.
        val allTexts = joinTexts(photos)
        val profanityRequest = CheckProfanityRequest(content, true)
        val profanityCheck = checkProfanity(profanityRequest)
        // check the photo texts once the content passed
        val textCheck = ProfanityCheckFunction(photos, this, allTexts, 0)
        // flatMap runs the photo check only after the content check succeeds; an error from any
        // stage skips the later stages and reaches the subscriber directly.
        val checked = profanityCheck.flatMap(textCheck::invoke)
        // then upload the post
        val upload = PostUploadFunction(this, categoryId, content, photos)
        // The io step is applied once to the whole chain rather than to each stage.
        val subscribed = checked.flatMap { upload(it as CheckPhotoProfanityWordError) }.subscribeOn(Schedulers.io())
        // Subscribers receive the final result or the first error on the main thread.
        return subscribed.observeOn(AndroidSchedulers.mainThread())
    }

    /** Starts a post's chain of checks: emits once, right away. */
    fun createRequest(): Single<Boolean> = Single.just(true)
    /** A feed page filtered by the chosen classes and categories (ids as text). */
    fun fetchList(query: Map<String, String>, classIds: List<String>, categoryIds: List<String>): Single<List<PostModel>> =
        getFilteredPosts(HashMap<String, Any?>(query), classIds.mapNotNull { it.toIntOrNull() }, categoryIds.mapNotNull { it.toIntOrNull() })

    /** A page of the signed-in user's own posts. */
    fun fetchPage(query: Map<String, String>): Single<List<PostModel>> = getMyPosts(HashMap<String, Any?>(query))
}
