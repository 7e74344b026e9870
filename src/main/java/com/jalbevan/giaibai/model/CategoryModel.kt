/*
 * Holds one category as read through Gson: its id, parent id, leaf flag, name, priority, status
 * and the document types it offers, with defaults used for absent keys.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryModel : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("parentId")
    var parentId: Int = 0

    @SerializedName("isLeaf")
    var isLeaf: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("priority")
    var priority: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("imageLink")
    var imageLink: String? = ""

    @SerializedName("shortName")
    var shortName: String? = ""

    @SerializedName("fullName")
    var fullName: String? = ""

    @SerializedName("documentTypes")
    var documentTypes: List<CategoryType> = arrayListOf()

    /**
     * Not tied to any named JSON key here; it starts false.
     */
    var isSelected: Boolean = false

    // A status of 1 marks the category as available
    val isAvailable: Boolean get() {
        // Any other value, including the default 0, reads as unavailable.
        return status == 1
    }
}
