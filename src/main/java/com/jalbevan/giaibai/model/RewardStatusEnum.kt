/*
 * Reward status codes; Gson reads the quoted numbers through SerializedName.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

enum class RewardStatusEnum(val value: Int) {
    @SerializedName("0") NONE(0),
    @SerializedName("1") AVAILABLE(1),
    @SerializedName("2") NOT_AVAILABLE(2);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has the given value.
         */
        fun fromValue(value: Int): RewardStatusEnum {
            return values().first { it.value == value }
        }
    }
}
