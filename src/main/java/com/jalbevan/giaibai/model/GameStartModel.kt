/*
 * Carries a game start's record id, key and date, all kept as strings.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class GameStartModel(
    var recordId: String,
    var startKey: String,
    var startDate: String
) : Serializable
