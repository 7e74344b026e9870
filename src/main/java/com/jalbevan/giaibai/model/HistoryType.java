/*
 * Separates history entries into two kinds with display titles. JSON stores them as "1" and "2".
 */
package com.jalbevan.giaibai.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HistoryType {
    /**
     * REDEEM is read from JSON "1" and GAME from "2". getTitle returns the text shown for each.
     */
    @SerializedName("1")
    REDEEM("Đổi Thưởng"),
    @SerializedName("2")
    GAME("Trò Chơi");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;

    HistoryType(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
