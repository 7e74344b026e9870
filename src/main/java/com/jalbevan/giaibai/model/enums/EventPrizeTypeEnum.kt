/*
 * Event prize kinds keyed by id, which Gson serializes as the id's string, for example "2" for
 * VIP_DAY.
 */
package com.jalbevan.giaibai.model.enums

import com.google.gson.annotations.SerializedName

enum class EventPrizeTypeEnum(val id: Int) {
    @SerializedName("0")
    MISS(0),

    @SerializedName("1")
    DIAMOND(1),

    @SerializedName("2")
    VIP_DAY(2),

    @SerializedName("3")
    TICKET(3);

    companion object {
        /**
         * An id outside 0–3 throws NoSuchElementException.
         */
        fun fromValue(type: Int): EventPrizeTypeEnum =
            values().first { it.id == type }
    }
}
