/*
 * Serializable document summary mapped by Gson. It appears nested in ContentModel, where
 * convertToContentModel sets only its id and name.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import com.jalbevan.giaibai.model.enums.StatusEnum

import java.io.Serializable

class Document : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("categoryId")
    var categoryId: Int = 0
    @SerializedName("name")
    var name: String? = ""
    @SerializedName("documentTypeId")
    var documentTypeId: Int = 0
    @SerializedName("priority")
    var priority: Int = 0
    /**
     * Starts as StatusEnum.DISABLE and keeps that value when the JSON has no status key.
     */
    @SerializedName("status")
    var status = StatusEnum.DISABLE
    @SerializedName("imageLink")
    var imageLink: String? = ""
}
