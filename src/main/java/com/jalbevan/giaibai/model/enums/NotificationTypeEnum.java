package com.jalbevan.giaibai.model.enums;

import annotation.SerializedName;

import entries.EnumEntryList;

import v4.EnumEntriesFactory;

public enum NotificationTypeEnum {
    @SerializedName("1")
    SYSTEM,
    @SerializedName("10")
    POST,
    @SerializedName("11")
    ANSWER,
    @SerializedName("12")
    POST_REWARD;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
