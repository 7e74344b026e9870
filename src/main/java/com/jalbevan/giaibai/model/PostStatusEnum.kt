/*
 * Post moderation states, each tied to a numeric code that Gson reads as the JSON name and that
 * fromValue looks up. getStatusTittle gives a localized label for every state except NORMAL.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

import android.content.Context

import com.jalbevan.giaibai.R

enum class PostStatusEnum(val value: Int) {
    @SerializedName("0") NORMAL(0),
    @SerializedName("1") HIDE(1),
    @SerializedName("10") REVIEWING(10),
    @SerializedName("11") BAN(11),
    @SerializedName("-1") SKIP(-1);

    companion object {
        /**
         * first throws NoSuchElementException when no constant has the code, for example
         * fromValue(5).
         */
        fun fromValue(value: Int): PostStatusEnum = values().first { it.value == value }
    }

    /**
     * NORMAL falls to the else branch and yields an empty string.
     */
    fun getStatusTittle(context: Context): String {
        return when (this) {
            REVIEWING -> {
                context.getString(R.string.text_status_reviewing)
            }
            BAN -> {
                context.getString(R.string.text_status_ban)
            }
            SKIP -> {
                context.getString(R.string.text_status_skip)
            }
            HIDE -> context.getString(R.string.text_status_hide)
            else -> ""
        }
    }
}
