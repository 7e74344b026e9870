/*
 * Holds social-feed ad settings. The defaults apply when config omits a field.
 */
package com.jalbevan.giaibai.firebase.model

data class AdsSocialModel(
    val bannerFeedRepeat: Int = 7,

    val bannerCreate: Boolean = true,
    val bannerDetail: Boolean = true,
    val interCreate: Boolean = true,
)
