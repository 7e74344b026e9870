/*
 * Holds one Gson-mapped record with id, name, priority and status, plus an optional nested list of
 * CategoryModel entries under the key categores.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RootClass(
	@SerializedName("id")
    var id: Int,
	@SerializedName("imageLink")
    var imageLink: Any,
	@SerializedName("isLeaf")
    var isLeaf: Boolean,
	@SerializedName("name")
    var name: String,
	@SerializedName("parentId")
    var parentId: Any,
	@SerializedName("priority")
    var priority: Int,
	@SerializedName("shortName")
    var shortName: String,
	@SerializedName("status")
    var status: Int,
	@SerializedName("categores")
    var categores: ArrayList<CategoryModel>?
)
