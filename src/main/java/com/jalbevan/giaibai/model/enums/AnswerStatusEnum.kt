/*
 * Maps integer answer-status codes to display titles and an apiFilter flag, which is true only for
 * HELPED and ADMIN_APPROVE.
 */
package com.jalbevan.giaibai.model.enums

enum class AnswerStatusEnum(val value: Int, val apiFilter: Boolean, val title: String) {
    ALL(0, false, "Tất Cả"),
    NEED_HELP(1, false, "Đang Cần Giúp"),
    HELPED(2, true, "Đã Được Giúp"),
    ADMIN_APPROVE(3, true, "Đợi Duyệt");

    companion object {
        /**
         * Any code outside 0–3 throws NoSuchElementException.
         */
        fun fromValue(type: Int): AnswerStatusEnum = values().first { it.value == type }
    }
}
