/*
 * Serializable record, mapped by Gson, that holds a version number with an id and an API key.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DataVersionModel : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("version")
    var version: Int = 0
    @SerializedName("apiKey")
    var apiKey: String = ""
}
