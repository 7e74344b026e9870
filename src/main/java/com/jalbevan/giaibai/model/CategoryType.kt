/*
 * Describes one document type listed under a category, with a Gson-mapped id, name and priority.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryType : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("priority")
    var priority: Int = 0
}
