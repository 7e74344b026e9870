package com.jalbevan.giaibai.model

import json.JsonKey
import app.support.ActivityUtils

class ScanModel {
	@JsonKey("classId")
	var classId: Int = 0

	@JsonKey("document")
	var document: DocumentModel? = null

	@JsonKey("documentId")
	var documentId: Int = 0

	@JsonKey("id")
	var id: Int = 0

	@JsonKey("isDownloaded")
	var isDownloaded: Boolean = false

	@JsonKey("suggestPage")
	var suggestPage: Int = 0

	@JsonKey("hash")
	var hash: String = ""

	@JsonKey("name")
	var name: String = ""

	@JsonKey("link")
	var link: String = ""

	/**
	 * Builds the entry for one page. id and content keep their defaults, and haveData is always
	 * true.
	 */
	fun toScanModel(page: Int): ScanContentModel {
		return ScanContentModel().apply {
			documentId = this@ScanModel.documentId
			haveData = true
			// Stores the text that formatPage returns for the number, not the raw Int.
			this.page = ActivityUtils.formatPage(page.toString())
			classId = this@ScanModel.classId
		}
	}

}
