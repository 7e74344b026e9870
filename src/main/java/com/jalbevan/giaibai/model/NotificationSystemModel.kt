/*
 * Gson-mapped system notification that joins a ListItem-based list by giving its id as identity
 * and its description for content comparison. The serialized names match the property names,
 * spelling included.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationSystemModel : ListItem(), Serializable {

    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("description")
    var description: String? = ""

    /**
     * Gson reads this key exactly as written, so changing the string changes which JSON field
     * fills it.
     */
    @SerializedName("htlmLink")
    var htlmLink = ""

    @SerializedName("iconLink")
    var iconLink: String? = ""

    @SerializedName("creationTime")
    var creationTime = ""

    @SerializedName("executionTime")
    var executionTime = ""

    @SerializedName("currentTime")
    var currentTime = ""

    /**
     * Returns the notification id as the item's list identity.
     */
    override fun getModelId(): Int {
        return id
    }

    override fun areContentsTheSame(compare: ListItem): Boolean {
        // Only a NotificationSystemModel counterpart is compared, by description; any other item
        // counts as unchanged.
        return when (compare) {
            is NotificationSystemModel -> {
                description == compare.description
            }
            else -> {
                true
            }
        }

    }
}
