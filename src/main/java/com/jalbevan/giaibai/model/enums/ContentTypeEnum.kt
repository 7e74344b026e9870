package com.jalbevan.giaibai.model.enums

import X6.b_2

enum class ContentTypeEnum(val value: Int, val title: String) {
    @b_2("0")
    NONE(0, ""),

    @b_2("1")
    THEORETICS(1, "Lý thuyết"),

    @b_2("2")
    EXERCISE(2, "Câu ...: ");

    companion object {
        /**
         * Unknown values throw NoSuchElementException; NONE is not used as a fallback.
         */
        fun fromValue(type: Int): ContentTypeEnum = values().first { it.value == type }
    }

}
