/*
 * Acts as the upload step after a photo profanity check: a flagged result ends the chain as an
 * error, and otherwise a multipart form is built from the fields given at construction and sent
 * through PostApiWrapper.createPost.
 */
package app.repository

import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PhotoPostSender(
    private val api: PostApiWrapper,
    private val categoryId: Int,
    private val rootCategoryId: Int,
    private val content: String?,
    private val rewardTicket: Int?,
    private val rewardDiamond: Int?,
    private val photos: ArrayList<PhotoSelected>
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val profanityResult = input as CheckPhotoProfanityWordError
        
        // The check result itself becomes the error, so subscribers receive it with its details in
        // onError and no post is sent.
        return if (profanityResult.isProfanity) {
            // Has profanity
            Single.error<Any>(profanityResult)
        } else {
            // No profanity, send post
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("CategoryId", categoryId.toString())
            builder.addFormDataPart("RootCategoryId", rootCategoryId.toString())
            builder.addFormDataPart("Content", content.toString())
            // The content and both rewards are nullable, and a null one is sent as the text "null".
            builder.addFormDataPart("RewardTicket", rewardTicket.toString())
            builder.addFormDataPart("RewardDiamond", rewardDiamond.toString())
            // This class always sends Type as "1".
            builder.addFormDataPart("Type", "1")
            
            if (photos.isNotEmpty()) {
                // Only photos with a file become parts, each under the field name "Photos" with
                // the file's own name; a photo without a file is skipped with no error, and an
                // empty list sends the form with no photos.
                for (photoItem in photos) {
                    val photoFile = photoItem.file
                    if (photoFile != null) {
                        val fileName = photoFile.name
                        val mediaType = "multipart/form-data".toMediaType()
                        val requestBody = photoFile.asRequestBody(mediaType)
                        val part = MultipartBody.Part.createFormData("Photos", fileName, requestBody)
                        builder.addPart(part)
                    }
                }
            }
            
            // createPost adds the io and main-thread scheduling, so this step needs none of its
            // own.
            api.createPost(builder.build())
        }
    }
}
