/*
 * Holds today's and all-time scores for one event, keyed by a string id.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class GameScoreModel(
		var eventId: String,
		var today: Int,
		var allTime: Int
) : Serializable
