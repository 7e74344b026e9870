package app.repository

import com.jalbevan.giaibai.model.CheckPhotoProfanityWordError
import com.jalbevan.giaibai.model.CheckProfanityRequest
import com.jalbevan.giaibai.model.CheckProfanityWordError

/**
 * Both kinds run identical logic.
 */
class ProfanityCheckFunction(private val attachments: ArrayList<*>, private val service: PostApiWrapper, private val content: String, private val kind: Int) : (CheckProfanityWordError) -> La.o_2<*> {
    override fun invoke(wordError: CheckProfanityWordError): La.o_2<*> {
        return when (kind) {
            0 -> {
                // When the text is already flagged, the word error is emitted as it is and no
                // photo check runs.
                if (wordError.isProfanity) {
                    La.o_2.b(wordError)
                } else if (attachments.isNotEmpty()) {
                    // The text passed, but attachments exist, so a second check is made with the
                    // flag set to true.
                    service.checkProfanity(CheckProfanityRequest(content, true))
                } else {
                    // With no attachments, emits a not-profane photo result with an empty string
                    // so the chain continues.
                    La.o_2.c(CheckPhotoProfanityWordError(false, ""))
                }
            }
            else -> {
                if (wordError.isProfanity) {
                    La.o_2.b(wordError)
                } else if (attachments.isNotEmpty()) {
                    service.checkProfanity(CheckProfanityRequest(content, true))
                } else {
                    La.o_2.c(CheckPhotoProfanityWordError(false, ""))
                }
            }
        }
    }
}
