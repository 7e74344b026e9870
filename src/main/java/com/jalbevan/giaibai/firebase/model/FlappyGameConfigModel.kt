package com.jalbevan.giaibai.firebase.model

/**
 * Each default minimum is below its maximum: 70 < 110 and 160 < 180.
 */
data class FlappyGameConfigModel(
    val gapVertical: Int = 70, // Khoảng cách dọc mặc định
    val gapVerticalMax: Int = 110, // Khoảng cách dọc tối đa mặc định

    val gapHorizontal: Int = 160, // Khoảng cách ngang mặc định
    val gapHorizontalMax: Int = 180, // Khoảng cách ngang tối đa mặc định
)
