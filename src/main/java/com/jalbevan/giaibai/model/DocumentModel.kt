/*
 * Top-level document entry that passes 0 to ExpandableItem. It carries Gson-mapped metadata and
 * the nested lists of contents and sections.
 */
package com.jalbevan.giaibai.model

import app.multilevel.ExpandableItem

import com.google.gson.annotations.SerializedName

import com.jalbevan.giaibai.model.enums.StatusEnum

import java.util.ArrayList

class DocumentModel : ExpandableItem(0) {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("categoryId")
    var categoryId: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("documentTypeId")
    var documentTypeId = 0
    @SerializedName("priority")
    var priority = 0
    @SerializedName("imageLink")
    var imageLink: String = ""
    @SerializedName("status")
    var status = StatusEnum.DISABLE
    /**
     * Starts as an empty list, so it only needs a null check if the JSON sends null explicitly.
     */
    @SerializedName("listPageHasContent")
    var listPageHasContent: List<Int> = ArrayList()

    /**
     * contents and sections stay null when the JSON lacks them, so callers must check them before
     * iterating.
     */
    @SerializedName("contents")
    var contents: ArrayList<DocumentContent>? = null
    @SerializedName("sections")
    var sections: ArrayList<DocumentSection>? = null
}
