package com.jalbevan.giaibai.model

import json.JsonKey
import androidx.annotation.Keep

@Keep
data class RootClass(
	@JsonKey("id")
    var id: Int,
	@JsonKey("imageLink")
    var imageLink: Any,
	@JsonKey("isLeaf")
    var isLeaf: Boolean,
	@JsonKey("name")
    var name: String,
	@JsonKey("parentId")
    var parentId: Any,
	@JsonKey("priority")
    var priority: Int,
	@JsonKey("shortName")
    var shortName: String,
	@JsonKey("status")
    var status: Int,
	@JsonKey("categores")
    var categores: ArrayList<CategoryModel>?
)
