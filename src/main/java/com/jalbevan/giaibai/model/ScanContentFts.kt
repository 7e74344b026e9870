package com.jalbevan.giaibai.model

import json.JsonKey

/**
 * Every field has a default, so it can be built without arguments.
 */
class ScanContentFts {
	@JsonKey("classId")
	var classId: Int = 0

	@JsonKey("content")
	var content: String = ""

	@JsonKey("haveData")
	var haveData: Boolean = false

	@JsonKey("rowid")
	var rowid: Long = 0

}
