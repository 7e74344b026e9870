package com.jalbevan.giaibai.model

import X6.b_2

enum class RewardStatusEnum(val value: Int) {
    @b_2("0") NONE(0),
    @b_2("1") AVAILABLE(1),
    @b_2("2") NOT_AVAILABLE(2);

    companion object {
        /**
         * Throws NoSuchElementException when no constant matches, for example for 3.
         */
        fun fromValue(value: Int): RewardStatusEnum {
            return values().first { it.value == value }
        }
    }
}
