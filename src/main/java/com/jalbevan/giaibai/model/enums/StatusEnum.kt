/*
 * A two-state enable flag stored as 0 or 1 and serialized by Gson as a string; fromValue throws on
 * anything else.
 */
package com.jalbevan.giaibai.model.enums

import com.google.gson.annotations.SerializedName

enum class StatusEnum(val value: Int) {
    @SerializedName("0")
    DISABLE(0),

    @SerializedName("1")
    ENABLE(1);

    companion object {
        fun fromValue(type: Int): StatusEnum = values().first { it.value == type }
    }
}
