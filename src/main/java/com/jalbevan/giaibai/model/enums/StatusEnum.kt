package com.jalbevan.giaibai.model.enums

import X6.b_2

enum class StatusEnum(val value: Int) {
    @b_2("0")
    DISABLE(0),

    @b_2("1")
    ENABLE(1);

    companion object {
        /**
         * Any value other than 0 or 1 throws NoSuchElementException.
         */
        fun fromValue(type: Int): StatusEnum = values().first { it.value == type }
    }
}
