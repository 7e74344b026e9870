/*
 * Request body with the text to check and whether words should be censored.
 */
package com.jalbevan.giaibai.model

data class CheckProfanityRequest(
    var content: String,
    var censorWord: Boolean
)
