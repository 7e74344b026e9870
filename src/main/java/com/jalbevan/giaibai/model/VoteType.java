package com.jalbevan.giaibai.model;

import annotation.SerializedName;

import entries.EnumEntryList;

import v4.EnumEntriesFactory;

public enum VoteType {
    /**
     * Each serialized code matches value, so getValue() gives the same number the JSON carries.
     */
    @SerializedName("1")
    UP(1),
    @SerializedName("0")
    NONE(0);

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final int value;

    VoteType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
