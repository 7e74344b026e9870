package com.jalbevan.giaibai.model.enums

import X6.b_2

enum class EventPrizeTypeEnum(val id: Int) {
    @b_2("0")
    MISS(0),

    @b_2("1")
    DIAMOND(1),

    @b_2("2")
    VIP_DAY(2),

    @b_2("3")
    TICKET(3);

    companion object {
        /**
         * An unknown id throws NoSuchElementException rather than falling back to MISS.
         */
        fun fromValue(type: Int): EventPrizeTypeEnum =
            values().first { it.id == type }
    }
}
