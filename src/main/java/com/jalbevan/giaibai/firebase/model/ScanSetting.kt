/*
 * Holds scan feature toggles and ad interval counts. Each falls back to its default when config
 * omits it.
 */
package com.jalbevan.giaibai.firebase.model

data class ScanSetting(
    val showInPost: Boolean = true,
    val showInSupport: Boolean = false,
    val interDetailFirst: Int = 3,
    val interDetailRepeat: Int = 3,
    val hasPhotoEditor: Boolean = false,
    val hasVoiceToText: Boolean = false,
)
