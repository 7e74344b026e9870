package com.jalbevan.giaibai.model

import app.base.ListItem
import json.JsonField
import java.io.Serializable

class NotificationSystemModel : ListItem(), Serializable {

    @JsonField("id")
    var id = 0

    @JsonField("name")
    var name: String? = ""

    @JsonField("description")
    var description: String? = ""

    @JsonField("htlmLink")
    var htlmLink = ""

    @JsonField("iconLink")
    var iconLink: String? = ""

    @JsonField("creationTime")
    var creationTime = ""

    @JsonField("executionTime")
    var executionTime = ""

    @JsonField("currentTime")
    var currentTime = ""

    /**
     * id stays 0 until the id field is filled, so unfilled items share one identity.
     */
    override fun getModelId(): Int {
        return id
    }

    override fun areContentsTheSame(compare: ListItem): Boolean {
        // Only a NotificationUserModel counterpart is compared, by description; any other item
        // counts as unchanged.
        return when (compare) {
            is NotificationUserModel -> {
                description == compare.description
            }
            else -> {
                true
            }
        }

    }
}
