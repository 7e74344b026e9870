/*
 * Post kinds whose Gson form is the numeric string, so "1" reads as SHARE; fromValue throws on any
 * other code.
 */
package com.jalbevan.giaibai.model.enums

import com.google.gson.annotations.SerializedName

enum class PostTypeEnum(val value: Int) {

    @SerializedName("0")
    QUESTION(0),

    @SerializedName("1")
    SHARE(1);

    companion object {
        fun fromValue(type: Int): PostTypeEnum = values().first { it.value == type }
    }
}
