package com.jalbevan.giaibai.model

import json.JsonKey
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import java.io.Serializable

/**
 * Not a data class, so equality is by identity. Serializing it also serializes document, which
 * must be Serializable too. Only contentType has a default (NONE).
 */
class SuggestModel(
	@JsonKey("categoryShortName")
	var categoryShortName: String,

	@JsonKey("documentTypeId")
	var documentTypeId: Int,

	@JsonKey("id")
	var id: Int,

	@JsonKey("isLeaf")
	var isLeaf: Boolean,

	@JsonKey("name")
	var name: String,

	@JsonKey("parentId")
	var parentId: Int,

	@JsonKey("contentType")
	var contentType: ContentTypeEnum = ContentTypeEnum.NONE,

	@JsonKey("classId")
	var classId: Int,

	@JsonKey("priority")
	var priority: Int,
	@JsonKey("unsignedName")
	var unsignedName: String,

	@JsonKey("document")
	var document: Document

) : Serializable
