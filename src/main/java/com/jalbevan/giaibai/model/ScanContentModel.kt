package com.jalbevan.giaibai.model

import json.JsonKey
import java.io.Serializable

/**
 * Serializable, with defaults on every field. toScanModel fills all fields except id and content.
 */
class ScanContentModel: Serializable {
	@JsonKey("classId")
	var classId: Int = 0

	@JsonKey("documentId")
	var documentId: Int = 0

	@JsonKey("id")
	var id: Int = 0

	@JsonKey("haveData")
	var haveData: Boolean = false

	@JsonKey("page")
	var page: String = ""

	@JsonKey("content")
	var content: String = ""
}
