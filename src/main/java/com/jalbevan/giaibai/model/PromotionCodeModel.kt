/*
 * Result of redeeming a promotion code, with optional messages, type and prize.
 */
package com.jalbevan.giaibai.model

data class PromotionCodeModel(
    var success: Boolean,
    var message: String?,
    var messageHtml: String?,
    var type: Int?,
    var prize: EventResultModel?
)
