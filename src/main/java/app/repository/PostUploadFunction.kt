/*
 * Takes the result of a profanity check and either stops or uploads. A flagged result fails the
 * Single with that result as the error, which Single.error accepts only because it is a Throwable.
 * A clean result becomes a multipart form sent through service.createComment.
 */
package app.repository

import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PostUploadFunction(private val service: PostApiWrapper, private val postId: Int?, private val content: String, private val photos: ArrayList<PhotoSelected>) : (CheckPhotoProfanityWordError) -> Single<*> {
    override fun invoke(result: CheckPhotoProfanityWordError): Single<*> {
        return if (result.isProfanity) {
            Single.error<Any>(result)
        } else {
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            // A null postId is sent as the text "null", because Kotlin's toString on a null value
            // gives that string.
            formBuilder.addFormDataPart("PostId", postId.toString())
            formBuilder.addFormDataPart("Content", content)
            for (photo in photos) {
                // Photos without a file are skipped, so the form may carry fewer Photos parts than
                // there are selected photos.
                val file = photo.file ?: continue
                val part = MultipartBody.Part.createFormData("Photos", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
                formBuilder.addPart(part)
            }
            service.createComment(formBuilder.build())
        }
    }
}
