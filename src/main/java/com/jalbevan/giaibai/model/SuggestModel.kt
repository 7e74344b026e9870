/*
 * Serializable, Gson-mapped suggestion entry with names, ids, priority, a ContentTypeEnum and a
 * nested Document.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import java.io.Serializable

/**
 * Kotlin callers that omit contentType get ContentTypeEnum.NONE; Gson creates a class without a
 * no-arg constructor without running this constructor, so parsed objects hold what the JSON gives.
 * Java serialization also needs the document value to be serializable.
 */
class SuggestModel(
	@SerializedName("categoryShortName")
	var categoryShortName: String,

	@SerializedName("documentTypeId")
	var documentTypeId: Int,

	@SerializedName("id")
	var id: Int,

	@SerializedName("isLeaf")
	var isLeaf: Boolean,

	@SerializedName("name")
	var name: String,

	@SerializedName("parentId")
	var parentId: Int,

	@SerializedName("contentType")
	var contentType: ContentTypeEnum = ContentTypeEnum.NONE,

	@SerializedName("classId")
	var classId: Int,

	@SerializedName("priority")
	var priority: Int,
	@SerializedName("unsignedName")
	var unsignedName: String,

	@SerializedName("document")
	var document: Document

) : Serializable
