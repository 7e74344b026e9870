/*
 * Holds user-facing reward texts in Vietnamese. Each falls back to the default here when config
 * omits it.
 */
package com.jalbevan.giaibai.firebase.model

data class TextSocialModel(
    val gotReward: String = "Phần thưởng đã được trao.",
    val notGetReward: String = "Trả lời sớm nhất được máy đánh giá Đã Giúp sẽ nhận được quà, người Đã Giúp còn lại sẽ nhận 1 vé.",
    val highlight: String = "",
)
