/*
 * Exception that carries a profanity flag and the censored text of an image; its message stays
 * fixed whatever those fields hold.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class CheckPhotoProfanityWordError(var isProfanity: Boolean, var censoredContent: String?) :
    Exception(), Serializable {
    override val message: String
        get() = "Không thể gửi, Nội dung hình ảnh của bạn có từ nhạy cảm."

    /**
     * Shows only the two constructor fields, not the message.
     */
    override fun toString(): String {
        return "CheckPhotoProfanityWordError(isProfanity=$isProfanity, censoredContent=$censoredContent)"
    }
}
