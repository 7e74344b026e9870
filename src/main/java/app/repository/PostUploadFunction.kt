package app.repository

import Gc.N_2
import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.PhotoSelected
import app.support.f4_2
import app.support.h4_2

class PostUploadFunction(private val service: PostApiWrapper, private val postId: Int?, private val content: String, private val photos: ArrayList<PhotoSelected>) : (CheckPhotoProfanityWordError) -> La.o_2<*> {
    override fun invoke(result: CheckPhotoProfanityWordError): La.o_2<*> {
        // A flagged result is passed through and nothing is uploaded.
        return if (result.isProfanity) {
            La.o_2.b(result)
        } else {
            val formBuilder = i6.e_2(10, false)
            formBuilder.P(Sb.z.f)
            // A null postId is sent as the text "null".
            formBuilder.j("PostId", postId.toString())
            formBuilder.j("Content", content)
            for (photo in photos) {
                // Photos without a file are skipped, and the post is still submitted.
                val file = photo.getFile() ?: continue
                val part = h4_2.a("Photos", file.name, N_2(f4_2.b("multipart/form-data"), file, 1))
                (formBuilder.e as ArrayList<Any?>).add(part)
            }
            service.submitPost(formBuilder.p())
        }
    }
}
