/*
 * Content entry read from JSON by Gson and placed in the ExpandableItem hierarchy. It passes 2 to
 * the base constructor, where DocumentModel passes 0. convertToContentModel turns it into a
 * ContentModel and builds a minimal Document from documentID and documentName.
 */
package com.jalbevan.giaibai.model

import app.multilevel.ExpandableItem

import com.google.gson.annotations.SerializedName

import com.jalbevan.giaibai.model.enums.ContentTypeEnum

class DocumentContent : ExpandableItem(2) {

    /**
     * The key documentID differs in case from ContentModel's documentId, and Gson matches keys
     * exactly, so the two classes cannot share one JSON shape here.
     */
    @SerializedName("documentID")
    var documentID: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("isGroup")
    var isGroup = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("unsignedName")
    var unsignedName: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("displayName")
    var displayName: String = ""

    @SerializedName("documentName")
    var documentName: String = ""

    @SerializedName("data")
    var data: String = ""

    @SerializedName("imageLink")
    var imageLink: String = ""

    @SerializedName("contentType")
    var contentType: ContentTypeEnum = ContentTypeEnum.NONE

    @SerializedName("priority")
    var priority: Int = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("pageNumber")
    var pageNumber: Int = 0

    @SerializedName("sectionId")
    var sectionId: Int = 0


    /**
     * Copies name, id, data, contentType, pageNumber, displayName, documentID and sectionId. The
     * fields description, imageLink, unsignedName, priority and status are not carried over, so
     * they stay at the ContentModel defaults.
     */
    fun convertToContentModel(): ContentModel {
        val contentModel = ContentModel()
        contentModel.name = name
        contentModel.id = id
        contentModel.data = data
        contentModel.contentType = contentType
        contentModel.pageNumber = pageNumber
        contentModel.displayName = displayName
        contentModel.documentId = documentID
        contentModel.sectionId = sectionId

        // The nested Document gets only an id and a name, and its other fields keep the Document
        // defaults, such as status DISABLE.
        val document = Document()
        document.id = documentID
        document.name = documentName
        contentModel.document = document

        return contentModel
    }

}
