package app.repository

import Gc.N_2
import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import layouts.IncludedLayouts
import app.support.f4_2
import app.support.h4_2

/**
 * Runs on the photo profanity-check result and sends the post as a multipart form only when no
 * profanity was found.
 */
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
        // Any other input type fails this cast with ClassCastException.
        val profanityResult = input as CheckPhotoProfanityWordError
        
        return if (profanityResult.isProfanity()) {
            // Has profanity
            La.o_2.b(profanityResult)
        } else {
            // No profanity, send post
            val builder = IncludedLayouts(10, false)
            builder.setType(Sb.z.f)
            builder.addFormDataPart("CategoryId", categoryId.toString())
            builder.addFormDataPart("RootCategoryId", rootCategoryId.toString())
            builder.addFormDataPart("Content", content)
            // Both rewards are nullable, and a null one is sent as the text "null".
            builder.addFormDataPart("RewardTicket", rewardTicket.toString())
            builder.addFormDataPart("RewardDiamond", rewardDiamond.toString())
            builder.addFormDataPart("Type", "1")
            
            if (photos.isNotEmpty()) {
                for (photoItem in photos) {
                    val photoFile = photoItem.getFile()
                    // A photo with no file is skipped, and the post is still sent with the
                    // remaining parts.
                    if (photoFile != null) {
                        val fileName = photoFile.name
                        val mediaType = f4_2.b("multipart/form-data")
                        val requestBody = N_2(mediaType, photoFile, 1)
                        // Each file becomes its own part named "Photos", so repeated parts appear
                        // in list order.
                        val part = h4_2.a("Photos", fileName, requestBody)
                        (builder.parts as ArrayList<Any?>).add(part)
                    }
                }
            }
            
            api.createPost(builder.build())
        }
    }
}
