/*
 * Bundles an event's identifiers, texts, image links, ticket earning methods and prizes into one
 * Serializable value, which serializes only if its list elements are Serializable too.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class EventModel(
    var id: String,
    var type: String,
    var code: String,
    var name: String,
    var description: String,
    var bannerLink: String,
    var rotationImageLink: String,
    var rotationCursorImageLink: String,
    var earningMethods: List<TicketMethodModel>,
    var prizes: List<EventPrizeModel>,
) : Serializable
