/*
 * Gson model of a top-level category carrying its names, priority and status, plus the list of
 * CategoryModel entries grouped beneath it.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

data class RootCategory(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("shortName")
    var shortName: String,

    @SerializedName("fullName")
    var fullName: String,

    @SerializedName("status")
    var status: Int,

    @SerializedName("categories")
    var categories: List<CategoryModel>
)
