/*
 * Content kinds keyed by integer, which Gson reads and writes as each constant's numeric string.
 */
package com.jalbevan.giaibai.model.enums

import com.google.gson.annotations.SerializedName

enum class ContentTypeEnum(val value: Int, val title: String) {
    @SerializedName("0")
    NONE(0, ""),

    @SerializedName("1")
    THEORETICS(1, "Lý thuyết"),

    @SerializedName("2")
    EXERCISE(2, "Câu ...: ");

    companion object {
        /**
         * An unknown code throws NoSuchElementException; it does not fall back to NONE.
         */
        fun fromValue(type: Int): ContentTypeEnum = values().first { it.value == type }
    }

}
