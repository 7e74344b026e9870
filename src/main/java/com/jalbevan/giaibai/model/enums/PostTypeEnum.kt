package com.jalbevan.giaibai.model.enums

import X6.b_2

enum class PostTypeEnum(val value: Int) {

    @b_2("0")
    QUESTION(0),

    @b_2("1")
    SHARE(1);

    companion object {
        /**
         * Only 0 and 1 are valid; other values throw NoSuchElementException.
         */
        fun fromValue(type: Int): PostTypeEnum = values().first { it.value == type }
    }
}
