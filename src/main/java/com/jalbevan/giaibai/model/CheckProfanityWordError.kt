/*
 * Exception that also serializes, carrying a profanity flag and optional censored text behind one
 * fixed user-facing message.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class CheckProfanityWordError(
    var isProfanity: Boolean,
    var censoredContent: String?
) : Exception(), Serializable {

    override val message: String
        get() = "Không thể gửi, Nội dung của bạn có từ nhạy cảm."

}
