/*
 * Pairs a finished game's record id with its score in a Serializable value.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class GameFinishModel(
    var recordId : Int,
    var score: Int
) : Serializable
