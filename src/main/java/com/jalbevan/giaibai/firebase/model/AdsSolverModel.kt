/*
 * Holds solver ad settings with defaults. The @get:JvmName annotations rename the generated
 * getters, for example to bannerSolver(), so the explicit get-prefixed functions below avoid
 * clashing JVM signatures.
 */
package com.jalbevan.giaibai.firebase.model

data class AdsSolverModel(
    @get:JvmName("bannerSolver") val bannerSolver: Boolean = true,

    @get:JvmName("bannerDetail") val bannerDetail: Boolean = true,
    @get:JvmName("interDetailFirst") val interDetailFirst: Int = 1,
    @get:JvmName("interDetailRepeat") val interDetailRepeat: Int = 3,
) {
    fun getBannerSolver() = bannerSolver
    fun getBannerDetail() = bannerDetail
    fun getInterDetailFirst() = interDetailFirst
    fun getInterDetailRepeat() = interDetailRepeat
}
