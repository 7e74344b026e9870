/*
 * User tiers, each carrying a color resource and a renewal label; Gson reads and writes them as
 * the id string.
 */
package com.jalbevan.giaibai.model.enums

import com.google.gson.annotations.SerializedName

import com.jalbevan.giaibai.R

enum class UserTypeEnum(val id: Int, val color: Int, val textUpdate: String) {
    @SerializedName("0")
    NORMAL(0, R.color.gray_2, "Nâng Cấp"),

    @SerializedName("1")
    VIP(1, R.color.gold, "Gia Hạn");

    fun getTitle(day: Int): String {
        // For example, 30 gives "VIP 30 ngày"; zero or negative days give "Miễn phí" for either
        // tier.
        return if (day > 0) "VIP ${day} ngày" else "Miễn phí"
    }

    companion object {
        fun fromValue(type: Int): UserTypeEnum = values().first { it.id == type }
    }
}
