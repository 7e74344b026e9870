package com.jalbevan.giaibai.firebase.model;

import annotation.SerializedName;

import entries.EnumEntryList;

import v4.EnumEntriesFactory;

public enum AdsTypeEnum {
    /**
     * Each serialized name matches the string field, so getString() gives the value the JSON uses.
     */
    @SerializedName("admob")
    ADMOB("admob"),
    @SerializedName("unity")
    UNITY("unity"),
    @SerializedName("applovin")
    APPLOVIN("applovin");

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());
    private final String string;

    AdsTypeEnum(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;

    }
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
