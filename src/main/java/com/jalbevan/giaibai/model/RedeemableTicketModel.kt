/*
 * Serializable record pairing an event id with diamond and ticket counts.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class RedeemableTicketModel(
    var id: String,
    var eventId: String,
    var diamond: Int,
    var ticket: Int
) : Serializable
