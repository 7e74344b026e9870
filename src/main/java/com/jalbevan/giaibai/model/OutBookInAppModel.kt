/*
 * Holds one question record; being Serializable, it can be written to a stream whole.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class OutBookInAppModel (
    var id: Int,
    var subjectId: String,
    var content: String,
    var searchContent: String,
    var attachments: List<String>,
    var percentage: Double
) : Serializable {

    /**
     * Returns the first attachment, or an empty string when there are none; later attachments are
     * ignored.
     */
    fun havePhoto():String{
        return if (attachments.isNotEmpty()) attachments[0] else ""
    }

}
