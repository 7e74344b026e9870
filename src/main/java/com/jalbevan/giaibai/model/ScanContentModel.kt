/*
 * Serializable page record for a document and class; ScanModel.toScanModel builds one with
 * haveData true and a formatted page string.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScanContentModel: Serializable {
	@SerializedName("classId")
	var classId: Int = 0

	@SerializedName("documentId")
	var documentId: Int = 0

	@SerializedName("id")
	var id: Int = 0

	@SerializedName("haveData")
	var haveData: Boolean = false

	@SerializedName("page")
	var page: String = ""

	@SerializedName("content")
	var content: String = ""
}
