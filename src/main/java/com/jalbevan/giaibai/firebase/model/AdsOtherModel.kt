/*
 * Holds one remote-config flag, which is false unless config sets it.
 */
package com.jalbevan.giaibai.firebase.model

data class AdsOtherModel(
    val bannerProfile: Boolean = false,
)
