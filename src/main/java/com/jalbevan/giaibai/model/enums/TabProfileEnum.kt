/*
 * Profile tabs are declared in the order approved, pending, denied, while each value differs from
 * the ordinal, so fromValue(0) returns PENDING, not the first constant.
 */
package com.jalbevan.giaibai.model.enums

/**
 * 0 = chờ duyệt, 1 = đã đăng, 2 = từ chối
 */
enum class TabProfileEnum(val value: Int, val title: String) {
    APPROVED(1, "Đã Đăng"),
    PENDING(0, "Đợi Duyệt"),
    DENIED(2, "Từ Chối");

    companion object {
        fun fromValue(type: Int): TabProfileEnum = values().first { it.value == type }
    }
}
