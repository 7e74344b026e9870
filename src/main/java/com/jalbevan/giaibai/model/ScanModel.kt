/*
 * Gson-mapped scan record with its document, download flag, suggested page, hash and link;
 * toScanModel derives page content records from it.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName
import app.support.ActivityUtils

class ScanModel {
	@SerializedName("classId")
	var classId: Int = 0

	@SerializedName("document")
	var document: DocumentModel? = null

	@SerializedName("documentId")
	var documentId: Int = 0

	@SerializedName("id")
	var id: Int = 0

	@SerializedName("isDownloaded")
	var isDownloaded: Boolean = false

	@SerializedName("suggestPage")
	var suggestPage: Int = 0

	@SerializedName("hash")
	var hash: String = ""

	@SerializedName("name")
	var name: String = ""

	@SerializedName("link")
	var link: String = ""

	/**
	 * Copies the document and class ids, sets haveData true and stores the page through
	 * ActivityUtils.formatPage on its decimal text, so 7 is passed as "7"; id and content keep 0
	 * and empty.
	 */
	fun toScanModel(page: Int): ScanContentModel {
		return ScanContentModel().apply {
			// this@ScanModel is required because inside apply the bare names documentId and
			// classId refer to the new ScanContentModel.
			documentId = this@ScanModel.documentId
			haveData = true
			this.page = ActivityUtils.formatPage(page.toString())
			classId = this@ScanModel.classId
		}
	}

}
