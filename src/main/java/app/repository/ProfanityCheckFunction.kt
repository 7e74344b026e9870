/*
 * Second step of a profanity check: it receives the result of the text check and yields a
 * CheckPhotoProfanityWordError, the type PostUploadFunction takes. Flagged text ends the chain
 * with the text result as the error. Clean text with attachments triggers one more request through
 * service.checkProfanity, and clean text without attachments gives a clean result at once. Both
 * kind branches run the same steps.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.CheckProfanityRequest
import com.jalbevan.giaibai.model.CheckProfanityWordError

class ProfanityCheckFunction(private val attachments: ArrayList<*>, private val service: PostApiWrapper, private val content: String, private val kind: Int) : (CheckProfanityWordError) -> Single<*> {
    override fun invoke(wordError: CheckProfanityWordError): Single<*> {
        return when (kind) {
            0 -> {
                if (wordError.isProfanity) {
                    Single.error<Any>(wordError)
                } else if (attachments.isNotEmpty()) {
                    // The text passed, but attachments exist, so a second check is made with the
                    // flag set to true; its answer is the photo-text result the upload reads.
                    service.checkProfanity(CheckProfanityRequest(content, true)).map { CheckPhotoProfanityWordError(it.isProfanity, it.censoredContent) }
                } else {
                    // No second request is made here, and isProfanity false lets the next step go
                    // ahead.
                    Single.just(CheckPhotoProfanityWordError(false, ""))
                }
            }
            else -> {
                // Any kind other than 0 comes here and behaves exactly as kind 0.
                if (wordError.isProfanity) {
                    Single.error<Any>(wordError)
                } else if (attachments.isNotEmpty()) {
                    service.checkProfanity(CheckProfanityRequest(content, true)).map { CheckPhotoProfanityWordError(it.isProfanity, it.censoredContent) }
                } else {
                    Single.just(CheckPhotoProfanityWordError(false, ""))
                }
            }
        }
    }
}
