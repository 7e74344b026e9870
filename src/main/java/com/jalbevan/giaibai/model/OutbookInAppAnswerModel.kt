/*
 * Holds one Serializable answer tied to a question by questionId, with verified and best flags.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class OutbookInAppAnswerModel (
    var id: Int,
    var questionId: Int,
    var content: String,
    var isVerified: Boolean,
    var isBest: Boolean,
    var attachments: List<String>
) : Serializable
