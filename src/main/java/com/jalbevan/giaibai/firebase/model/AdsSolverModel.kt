package com.jalbevan.giaibai.firebase.model

/**
 * If not supplied, interDetailFirst is 1 and interDetailRepeat is 3.
 */
data class AdsSolverModel(
    val bannerSolver: Boolean = true,

    val bannerDetail: Boolean = true,
    val interDetailFirst: Int = 1,
    val interDetailRepeat: Int = 3,
)
