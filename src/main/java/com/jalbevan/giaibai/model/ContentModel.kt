/*
 * Serializable content record whose fields Gson maps to JSON keys through SerializedName.
 * DocumentContent.convertToContentModel fills part of it, including a nested Document that holds
 * only an id and a name.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import com.jalbevan.giaibai.model.enums.ContentTypeEnum

import java.io.Serializable

class ContentModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("documentId")
    var documentId: Int = 0
    @SerializedName("document")
    var document: Document? = null
    @SerializedName("priority")
    var priority: Int = 0
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("pageNumber")
    var pageNumber: Int = 0
    /**
     * The string fields are nullable so that a JSON null can be stored, although each one starts
     * as an empty string.
     */
    @SerializedName("name")
    var name: String? = ""
    @SerializedName("unsignedName")
    var unsignedName: String? = ""
    @SerializedName("description")
    var description: String? = ""
    @SerializedName("displayName")
    var displayName: String? = ""
    @SerializedName("data")
    var data: String? = ""
    @SerializedName("imageLink")
    var imageLink: String? = ""
    /**
     * The type is inferred from the NONE default. Because the class has a no-argument constructor,
     * NONE stays when the JSON has no contentType key.
     */
    @SerializedName("contentType")
    var contentType = ContentTypeEnum.NONE
    @SerializedName("classId")
    var classId = 0
    @SerializedName("sectionId")
    var sectionId = 0
    @SerializedName("dataTime")
    var dataTime: String? = ""
    @SerializedName("categoryName")
    var categoryName: String? = ""
}
