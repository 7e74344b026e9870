/*
 * Per-user notification data that a ListItem-based list tells apart by id and compares by
 * description and read state.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem
import com.jalbevan.giaibai.model.enums.NotificationTypeEnum
import java.io.Serializable

data class NotificationUserModel(
    var id: Int,
    var userId: Int,
    var type: NotificationTypeEnum?,
    var isRead: Boolean,
    var name: String?,
    var description: String?,
    var iconLink: String?,
    var creationTime: String,
    var currentTime: String,
    var descriptionHtml: String,
    var dataObject: DataObject?
) : ListItem(),  Serializable {
    override fun getModelId(): Int {
        return id
    }

    override fun areContentsTheSame(compare: ListItem): Boolean {
        return when (compare) {
            is NotificationUserModel -> {
                // Only description and read state are compared, so a change in name, icon or times
                // alone counts as unchanged.
                description == compare.description && isRead == compare.isRead
            }
            else -> {
                // An item of any other type counts as unchanged.
                true
            }
        }

    }
}
