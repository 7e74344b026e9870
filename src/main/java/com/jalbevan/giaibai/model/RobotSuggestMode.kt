/*
 * Serializable Gson model with a no-argument constructor, so fields whose keys are missing from
 * the JSON keep their initial values.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RobotSuggestMode: Serializable {

    @SerializedName("id")
    var id = 0

    @SerializedName("postId")
    var postId = 0

    @SerializedName("priority")
    var priority = 0

    @SerializedName("rates")
    var rates = 0

    @SerializedName("link")
    var link = ""
}
