/*
 * Gson-mapped row pairing a class id and text content with a data flag and a Long rowid.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

class ScanContentFts {
	@SerializedName("classId")
	var classId: Int = 0

	@SerializedName("content")
	var content: String = ""

	@SerializedName("haveData")
	var haveData: Boolean = false

	@SerializedName("rowid")
	var rowid: Long = 0

}
