package com.jalbevan.giaibai.model;

import annotation.SerializedName;

import entries.EnumEntryList;

import v4.EnumEntriesFactory;

public enum HistoryType {
    /**
     * Constants are read from the JSON codes "1" and "2", so reordering them leaves the mapping
     * unchanged.
     */
    @SerializedName("1")
    REDEEM("Đổi Thưởng"),
    @SerializedName("2")
    GAME("Trò Chơi");

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final String title;

    HistoryType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
