/*
 * Four notification kinds read from JSON codes "1", "10", "11" and "12". The constants carry no
 * further data.
 */
package com.jalbevan.giaibai.model.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum NotificationTypeEnum {
    @SerializedName("1")
    SYSTEM,
    @SerializedName("10")
    POST,
    @SerializedName("11")
    ANSWER,
    @SerializedName("12")
    POST_REWARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
