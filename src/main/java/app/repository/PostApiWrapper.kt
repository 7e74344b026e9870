package app.repository

import Sb.G_2
import api.PostApi
import app.functions.FunctionAdapter
import app.moderation.CallbackAdapter
import com.jalbevan.giaibai.data.local.DaoManager
import com.jalbevan.giaibai.model.CheckProfanityRequest
import com.jalbevan.giaibai.model.PhotoSelected

/**
 * Every call wraps the raw request the same way: .f(hb.f_2.b), then Za.b_2(3, ..., Ma.b_2.a()).
 * New calls should keep this shape and order so callers get matching results.
 */
class PostApiWrapper(
    private val postApi: PostApi,
    db: DaoManager
) : PostApi {

    companion object {
        /**
         * Each text is prefixed with a space, so texts "a" and "b" give " a b", and an empty list
         * gives "".
         */
        fun joinTexts(photos: ArrayList<PhotoSelected>): String {
            var result = ""
            for (photo in photos) {
                result += " " + photo.getText()
            }
            return result
        }
    }

    override fun getPost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.getPost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getPostOptions(): La.o_2<Any?> {
        return Za.b_2(3, postApi.getPostOptions().f(hb.f_2.b), Ma.b_2.a())
    }

    override fun deletePost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.deletePost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun checkCommentProfanity(request: CheckProfanityRequest): La.o_2<Any?> {
        return Za.b_2(3, postApi.checkCommentProfanity(request).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun likePost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.likePost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun unlikePost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.unlikePost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun reportPost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.reportPost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun createComment(body: G_2): La.o_2<Any?> {
        return Za.b_2(3, postApi.createComment(body).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getPosts(query: MutableMap<String, Any?>): La.o_2<Any?> {
        return Za.b_2(3, postApi.getPosts(query).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getComments(query: MutableMap<String, Any?>): La.o_2<Any?> {
        return Za.b_2(3, postApi.getComments(query).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun deleteComment(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.deleteComment(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun reportComment(postId: Int, commentId: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.reportComment(postId, commentId).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun likeComment(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.likeComment(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun acceptAnswer(postId: Int, commentId: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.acceptAnswer(postId, commentId).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getFilteredPosts(
        query: MutableMap<String, Any?>,
        classId: List<Int>,
        categoryIds: List<Int>
    ): La.o_2<Any?> {
        return Za.b_2(3, postApi.getFilteredPosts(query, classId, categoryIds).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getMyPosts(query: MutableMap<String, Any?>): La.o_2<Any?> {
        return Za.b_2(3, postApi.getMyPosts(query).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun savePost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.savePost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun createPost(body: G_2): La.o_2<Any?> {
        return Za.b_2(3, postApi.createPost(body).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getSavedPosts(query: MutableMap<String, Any?>): La.o_2<Any?> {
        return Za.b_2(3, postApi.getSavedPosts(query).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun unsavePost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.unsavePost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun followPost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.followPost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun checkProfanity(request: CheckProfanityRequest): La.o_2<Any?> {
        return Za.b_2(3, postApi.checkProfanity(request).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun searchPosts(query: MutableMap<String, Any?>): La.o_2<Any?> {
        return Za.b_2(3, postApi.searchPosts(query).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun unfollowPost(id: Int): La.o_2<Any?> {
        return Za.b_2(3, postApi.unfollowPost(id).f(hb.f_2.b), Ma.b_2.a())
    }

    /**
     * The stages are chained in a fixed order: content check, then photo-text check, then upload.
     * Each one is fed by the result of the one before it.
     */
    fun submitPost(categoryId: Int?, content: String?, photos: ArrayList<PhotoSelected>): Za.b_2 {
        // The photo texts are joined before any request is built, so the photo-text stage checks
        // one combined string.
        val allTexts = joinTexts(photos)
        val profanityRequest = CheckProfanityRequest(content, true)
        // This call is already wrapped like the others, and the full chain is wrapped again at the
        // end.
        val profanityCheck = checkProfanity(profanityRequest)
        // check the photo texts once the content passed
        val textCheck = FunctionAdapter(ProfanityCheckFunction(photos, this, allTexts, 0), 12)
        val checked = Za.c_2(profanityCheck, textCheck, 0)
        // then upload the post
        val upload = CallbackAdapter(PostUploadFunction(this, categoryId, content, photos), 22)
        // The .f(hb.f_2.b) step is applied once to the whole chain rather than to each stage.
        val subscribed = Za.c_2(checked, upload, 0).f(hb.f_2.b)
        return Za.b_2(3, subscribed, Ma.b_2.a())
    }
}
